/*
 * Creates a new InfoDialog for the holder's activity and shows it. Each new instance starts with
 * accepted false and no dialog.
 */
package com.privanex.weaponsounds;

final class ShowInfoDialogTask implements Runnable {
    final InfoDialogDelayThread thread;

    ShowInfoDialogTask(InfoDialogDelayThread thread) {
        this.thread = thread;
    }


    @Override
    public final void run() {
        InfoDialog infoDialog = new InfoDialog(thread.listener.holder.activity);
        infoDialog.showDialog();
    }
}
