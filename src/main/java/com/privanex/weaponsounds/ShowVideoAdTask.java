/*
 * Shows the Unity Ads placement "video" over the activity, with AdsListener2 receiving the show
 * events.
 */
package com.privanex.weaponsounds;

import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

final class ShowVideoAdTask implements Runnable {
    final MainActivity activity;

    ShowVideoAdTask(MainActivity weaponSoundsActivity) {
        activity = weaponSoundsActivity;
    }


    @Override
    public final void run() {
        UnityAds.show(activity.thisActivity, "video", new UnityAdsShowOptions(), new AdsListener2(activity));
    }
}
