/*
 * Builds an Icon from a byte slice, reordering the arguments into createWithData's data, offset,
 * length order.
 */
package app.compat;

public final class DataIconCompat {
    public static android.graphics.drawable.Icon createDataIcon(int offset, int length, byte[] data) {
        return android.graphics.drawable.Icon.createWithData(data, offset, length);
    }
}
