/*
 * Runnable that calls MainActivity.performDelayedAction for the stored activity.
 */
package com.privanex.weaponsounds;

final class WaitTask implements Runnable {
    final MainActivity activity;

    WaitTask(MainActivity weaponSoundsActivity) {
        activity = weaponSoundsActivity;
    }

    @Override
    public final void run() {
        MainActivity.performDelayedAction(activity);
    }
}
