/*
 * Shows the stored interstitial over the activity and clears interstitialReady; interstitialAd
 * must be non-null when this runs.
 */
package com.privanex.weaponsounds;

final class SaveEngineTask implements Runnable {
    final MainActivity activity;

    SaveEngineTask(MainActivity weaponSoundsActivity) {
        activity = weaponSoundsActivity;
    }

    @Override
    public final void run() {
        activity.interstitialAd.show(activity.thisActivity);
        activity.interstitialReady = false;
    }
}
