/*
 * Creates an Icon from a resource id, swapping the arguments into createWithResource's
 * package-first order.
 */
package app.compat;

public final class ResourceIconCompat {
    public static android.graphics.drawable.Icon createResourceIcon(int resId, String pkg) {
        return android.graphics.drawable.Icon.createWithResource(pkg, resId);
    }
}
