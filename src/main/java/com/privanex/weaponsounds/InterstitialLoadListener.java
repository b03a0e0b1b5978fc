/*
 * Receives interstitial load results. A loaded ad is stored on the activity and given its event
 * listener; a failed load falls back to the promo view's own ad.
 */
package com.privanex.weaponsounds;

import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener;

final class InterstitialLoadListener implements InterstitialAdLoadListener {

    final MainActivity activity;

    InterstitialLoadListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        activity.yandexInterstitialAd = interstitialAd;
        activity.setInterstitialEventListener();
    }

    @Override
    public final void onAdFailedToLoad(AdRequestError adRequestError) {
        // The fallback loads only when a promo layer exists and its view is neither loading nor
        // already loaded, so repeated failures do not restart a load in progress.
        if (activity.promoLayer != null
                && ! activity.promoLayer.isAdLoading()
                && ! activity.promoLayer.promoView.isAdLoaded()) {
            activity.promoLayer.promoView.loadAd();
        }
    }
}
