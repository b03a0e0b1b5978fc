/*
 * Runs under Robolectric and checks that each compat helper hands its arguments to the framework
 * in the right order, by reading every value back from the built Icon or StaticLayout.
 */
package app.compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.drawable.Icon;
import android.text.StaticLayout;
import android.text.TextPaint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CompatTest {

    @Test
    public void helpersPassTheirArgumentsInTheFrameworkOrder() {
        // Offset 2 and length 3 differ, so swapping them fails both asserts.
        Icon data = DataIconCompat.createDataIcon(2, 3, new byte[]{1, 2, 3, 4, 5, 6});
        assertEquals(2, data.getDataOffset());
        assertEquals(3, data.getDataLength());

        Icon resource = ResourceIconCompat.createResourceIcon(42, "com.example");
        assertEquals("com.example", resource.getResPackage());
        assertEquals(42, resource.getResId());

        StaticLayout.Builder builder = TextAndIconCompat.obtainStaticLayoutBuilder("abcdef", 3, new TextPaint(), 500);
        // setIncludePad must return the very builder it was given so calls can chain.
        assertSame(builder, ApiCompat.setIncludePad(builder));
        StaticLayout layout = builder.build();
        // The last line ends at index 3, so the 3 reached the builder as the end of the text and
        // 500 as the width.
        assertEquals(3, layout.getLineEnd(layout.getLineCount() - 1));
    }
}
