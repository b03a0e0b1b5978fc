/*
 * Posts ShowDialogTask to the UI thread from a background thread, then sleeps 10 ms; the sleep
 * does not delay the task.
 */
package com.privanex.weaponsounds;

final class ShowDialogThread extends Thread {
    final StartupTimerCallback callback;

    ShowDialogThread(StartupTimerCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            callback.activity.runOnUiThread(new ShowDialogTask(this));
            Thread.sleep(10);
        } catch (InterruptedException ie) {
            ie.printStackTrace();
        }
    }
}
