/*
 * Posts ShowConfirmDialogTask to the UI thread, so the exit confirmation opens after the current
 * dialog is dismissed.
 */
package com.privanex.weaponsounds;

final class DialogDelayThread extends Thread {
    final DismissClickListener listener;

    DialogDelayThread(DismissClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        try {
            listener.holder.activity.runOnUiThread(new ShowConfirmDialogTask(this));
            // The sleep comes after posting and holds only this thread.
            Thread.sleep(10);
        } catch (InterruptedException ie) {
            ie.printStackTrace();
        }
    }
}
