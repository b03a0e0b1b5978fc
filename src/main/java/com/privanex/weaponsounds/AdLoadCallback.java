/*
 * Reacts to the show events of a loaded interstitial. On dismissal it clears the stored ad,
 * requests the next one, resets the counter and returns to the game scene when the ad was shown
 * during in-game loading.
 */
package com.privanex.weaponsounds;

import ads.ShowError;
import fullscreen.ContentCallback;

final class AdLoadCallback extends ContentCallback {
    final AdShowCallback adShowCallback;

    AdLoadCallback(AdShowCallback adShowCallback) {
        this.adShowCallback = adShowCallback;
    }

    @Override
    public final void onAdDismissed() {
        adShowCallback.activity.interstitialAd = null;
        adShowCallback.activity.loadInterstitialAd();
        // The game scene is resumed only when the ad covered the in-game loading screen and the
        // engine exists.
        if (adShowCallback.activity.currentSceneName.equals("loadingInGameScene") && adShowCallback.activity.mEngine != null) {
            adShowCallback.activity.showGameScene();
        }
        adShowCallback.activity.interstitialCounter = 0;
    }

    @Override
    public final void onAdFailedToShow(ShowError arg0) {
        // Only clears the ad; no new load starts from here.
        adShowCallback.activity.interstitialAd = null;
    }

    @Override
    public final void onAdShown() {
        adShowCallback.activity.interstitialCounter = 0;
    }
}
