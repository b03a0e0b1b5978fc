/*
 * Applies a ColorStateList as an Icon's tint by forwarding directly to setTintList.
 */
package app.compat;

import android.content.res.ColorStateList;

public final class IconTintCompat {
    public static void setIconTintList(android.graphics.drawable.Icon icon, ColorStateList tint) {
        icon.setTintList(tint);
    }
}
