/*
 * Handles interstitial ad events for MainActivity and also opens a bundled image asset as an
 * AndEngine input stream. Only dismissal does any work: it releases the ad, switches to the game
 * scene if the loading scene is still showing and the engine exists, zeroes the interstitial
 * counter, and then notifies the activity through a static hook.
 */
package com.privanex.weaponsounds;

import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class AdViewListener implements IInputStreamOpener, InterstitialAdEventListener {
    final MainActivity activity;
    public AdViewListener(MainActivity activity) {
        this.activity = activity;
    }

    //Ad was closed
    @Override
    public void onAdDismissed() {
        //Release the interstitial ad
        if (activity.yandexInterstitialAd != null) {
            activity.yandexInterstitialAd.setAdEventListener(null);
            activity.yandexInterstitialAd = null;
        }
        if (activity.currentSceneName.equals("loadingInGameScene") && activity.mEngine != null) {
            activity.showGameScene();
        }
        activity.interstitialCounter = 0;
        MainActivity.onInterstitialDismissed(activity);

    }

    @Override
    public void onAdClicked() {
        //Nothing to do
    }

    @Override
    public void onAdShown() {
        //Nothing to do
    }

    @Override
    public void onAdFailedToShow(AdError adError) {
    }

    @Override
    public void onAdImpression(ImpressionData impressionData) {
        //Nothing to do
    }

    /**
     * Each call returns a new stream on the asset, which the caller must close.
     */
    @Override
    public InputStream open() throws IOException {
        //Open the stream from the asset's image
        return activity.getAssets().open("gfx/insta.png");
    }
}
