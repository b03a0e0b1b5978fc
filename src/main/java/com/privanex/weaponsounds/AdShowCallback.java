/*
 * Receives the interstitial load result. On success it marks the ad ready, stores it and attaches
 * AdLoadCallback for its show events; on failure it falls back to a video ad and the promo view.
 */
package com.privanex.weaponsounds;

import ads.LoadError;
import interstitial.Interstitial;
import interstitial.LoadCallback;

final class AdShowCallback extends LoadCallback {
    final MainActivity activity;

    AdShowCallback(MainActivity weaponSoundsActivity) {
        activity = weaponSoundsActivity;
    }

    @Override
    public final void onLoadFailed(LoadError arg0) {
        activity.interstitialAd = null;
        activity.onInterstitialFailed();
        activity.loadVideoAd();
        // The promo view is shown only when the layer exists, is not loading an ad and is not
        // already showing.
        if (activity.promoLayer != null && !activity.promoLayer.isAdLoading() && !activity.promoLayer.promoView.isShowing()) {
            activity.promoLayer.promoView.show();
        }
    }

    @Override
    public final void onLoaded(Object ad) {
        Interstitial interstitial = (Interstitial) ad;
        activity.interstitialReady = true;
        activity.onInterstitialLoaded();
        activity.interstitialAd = interstitial;
        // Each loaded ad gets its own callback, which clears interstitialAd after dismissal or a
        // show failure.
        interstitial.setContentCallback(new AdLoadCallback(this));
    }
}
