/*
 * Removes a View's foreground drawable by setting it to null.
 */
package app.compat;

public final class ViewCompat {
    public static void clearForeground(android.view.View view) {
        view.setForeground(null);
    }
}
