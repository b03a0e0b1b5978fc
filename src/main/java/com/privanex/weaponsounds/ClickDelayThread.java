/*
 * Posts ButtonActionTask to the UI thread, then sleeps 300 ms.
 */
package com.privanex.weaponsounds;

final class ClickDelayThread extends Thread {
    final ButtonSprite parent;

    ClickDelayThread(ButtonSprite parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        try {
            parent.activity.runOnUiThread(new ButtonActionTask(this));
            // The sleep holds only this background thread after posting; it does not delay the
            // task.
            Thread.sleep(300);
        } catch (InterruptedException ie) {
            ie.printStackTrace();
        }
    }
}
