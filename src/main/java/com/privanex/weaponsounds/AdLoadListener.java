/*
 * Records Unity video ad load results on the activity. A success sets videoAdLoaded, and a failure
 * is passed to onVideoAdFailed; the placement id is never checked.
 */
package com.privanex.weaponsounds;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

final class AdLoadListener implements IUnityAdsLoadListener {
    final MainActivity activity;

    AdLoadListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onUnityAdsAdLoaded(String placementId) {
        activity.videoAdLoaded = true;
    }

    @Override
    public final void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
        activity.onVideoAdFailed();
    }

}
