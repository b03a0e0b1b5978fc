/*
 * Two one-call helpers: fetch the notification manager service, returned typed as Object, and
 * clear a popup's enter transition.
 */
package app.compat;

public final class FrameworkCompat {
    public static Object getNotificationManager(android.content.Context context) {
        return context.getSystemService(android.app.NotificationManager.class);
    }

    public static void clearEnterTransition(android.widget.PopupWindow window) {
        window.setEnterTransition(null);
    }
}
