package com.privanex.weaponsounds;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Once the mobile ads SDK finishes initializing, requests the interstitial and then the secondary
 * ads, whatever the reported status.
 */
final class AdsInitListener implements OnInitializationCompleteListener {
    final MainActivity activity;

    AdsInitListener(MainActivity weaponSoundsActivity) {
        activity = weaponSoundsActivity;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        activity.loadInterstitialAd();
        activity.loadSecondaryAds();
    }
}
