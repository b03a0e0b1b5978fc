/*
 * Hands an Icon straight to the style's bigLargeIcon, with no other handling.
 */
package app.compat;

public final class BigPictureCompat {
    public static void setBigLargeIcon(android.app.Notification.BigPictureStyle style,
            android.graphics.drawable.Icon icon) {
        style.bigLargeIcon(icon);
    }
}
