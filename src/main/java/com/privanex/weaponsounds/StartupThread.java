/*
 * Waits 70 ms off the UI thread, then posts StartupTask. An interrupt during the wait skips the
 * startup task entirely.
 */
package com.privanex.weaponsounds;

final class StartupThread extends Thread {
    final MainActivity activity;
    StartupThread(MainActivity weaponSoundsActivity) {
        activity = weaponSoundsActivity;
    }


    @Override
    public final void run() {
        try {
            Thread.sleep(70);
            activity.runOnUiThread(new StartupTask(this));
        } catch (InterruptedException ie) {
            ie.printStackTrace();
        }
    }
}
