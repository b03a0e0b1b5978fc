package app.compat;

import android.graphics.PorterDuff;
import android.text.StaticLayout;
import android.text.TextPaint;

public final class TextAndIconCompat {
    /** Builds a layout over the text from index 0 up to {@code end}. */
    public static StaticLayout.Builder obtainStaticLayoutBuilder(CharSequence src, int end,
            TextPaint paint, int width) {
        // Start is fixed at 0, so end counts characters from the start of src.
        return StaticLayout.Builder.obtain(src, 0, end, paint, width);
    }

    public static void setIconTintMode(android.graphics.drawable.Icon icon, PorterDuff.Mode mode) {
        // Changes the icon in place.
        icon.setTintMode(mode);
    }
}
