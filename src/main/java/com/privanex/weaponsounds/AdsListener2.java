package com.privanex.weaponsounds;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.yandex.mobile.ads.common.InitializationListener;

//Handles ads initialization and Unity ad show events
final class AdsListener2 implements InitializationListener, IUnityAdsShowListener {
    final MainActivity activity;
    public AdsListener2(MainActivity activity) {
        this.activity = activity;
    }
    /**
     * Each ad type loads when it is enabled alone or when mixed mode selects it, so both may load.
     */
    @Override
    public void onInitializationCompleted() {
        activity.onAdsInitialized();

        if (activity.primaryAdEnabled || (activity.mixedAdsEnabled && activity.mixedPrimaryAd)) {
            activity.loadPrimaryAd();
        }
        if (activity.secondaryAdEnabled || (activity.mixedAdsEnabled && activity.mixedSecondaryAd)) {
            activity.loadSecondaryAd();
        }
    }
    /**
     * This runs for every completion state, including skipped. It leaves the loading scene only if
     * the user is still on it, then resets the counter and releases the ad.
     */
    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState completionState) {
        //Leave the loading scene once the ad is over
        if (activity.currentSceneName.equals("loadingInGameScene")) {
            if (activity.mEngine != null) {
                activity.showGameScene();
            }
        }
        activity.onUnityAdFinished();
        //Ad was shown, reset the counter
        activity.interstitialCounter = 0;
        activity.releaseUnityAd();
    }
    @Override
    public void onUnityAdsShowStart(String placementId) {
        //Nothing to do
    }
    @Override
    public void onUnityAdsShowClick(String placementId) {
        //Nothing to do
    }
    /**
     * A failed show leaves the counter, the ad and the current scene unchanged.
     */
    @Override
    public void onUnityAdsShowFailure(String placementId,
                                      UnityAds.UnityAdsShowError error, String message) {
        //Nothing to do
    }
}
