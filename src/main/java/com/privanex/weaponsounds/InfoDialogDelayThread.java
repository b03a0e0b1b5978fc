/*
 * Posts ShowInfoDialogTask to the UI thread, so a fresh about dialog opens after
 * ShowInfoClickListener closes the previous dialog. The 10 ms sleep comes after posting.
 */
package com.privanex.weaponsounds;

final class InfoDialogDelayThread extends Thread {
    final ShowInfoClickListener listener;

    InfoDialogDelayThread(ShowInfoClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        try {
            this.listener.holder.activity.runOnUiThread(new ShowInfoDialogTask(this));
            Thread.sleep(10);
        } catch (InterruptedException ie) {
            ie.printStackTrace();
        }
    }
}
