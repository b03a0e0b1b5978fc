/*
 * Serves four roles for the activity: it forwards consent form failures, handles Unity Ads
 * initialization, reacts to banner events and opens the logo image asset. After Unity initializes
 * it loads whichever of the video and banner ads are enabled. After a failed initialization it
 * reports those same ads as unavailable, so each enabled placement still gets an outcome.
 */
package com.privanex.weaponsounds;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

import consent.FormFailure;
import consent.FormFailureListener;

final class AdsListener implements IInputStreamOpener, IUnityAdsInitializationListener, FormFailureListener, BannerView.IListener {
    final MainActivity activity;

    public AdsListener(MainActivity weaponSoundsActivity) {
        activity = weaponSoundsActivity;
    }

    @Override
    public final void onFormFailed(FormFailure formFailure) {
        activity.handleFormFailed();
    }

    @Override
    public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
        // Unity's failure is reported once, then once per enabled ad type; with only banners
        // enabled, onBannerUnavailable runs and onVideoAdFailed does not.
        activity.onUnityInitFailed();
        if (activity.videoAdsEnabled) {
            activity.onVideoAdFailed();
        }
        if (activity.bannerAdsEnabled) {
            activity.onBannerUnavailable();
        }
    }

    @Override
    public void onInitializationComplete() {
        // Set before the loads start, so the flag already holds while they run.
        activity.unityInitialized = true;
        if (activity.videoAdsEnabled) {
            activity.loadVideoAd();
        }
        if (activity.bannerAdsEnabled) {
            activity.loadBannerAd();
        }
    }

    @Override
    public void onBannerLeftApplication(BannerView arg0) {
    }

    @Override
    public void onBannerFailedToLoad(BannerView arg0, BannerErrorInfo  bannerErrorInfo) {
        activity.onBannerUnavailable();
    }

    @Override
    public void onBannerLoaded(BannerView arg0) {

        activity.onBannerReady();

        // The banner is marked ready first, then laid out by the activity's static helper.
        MainActivity.layoutBanner(activity);

    }

    @Override
    public void onBannerShown(BannerView arg0) {
    }

    @Override
    public void onBannerClick(BannerView arg0) {
    }

    @Override
    public InputStream open() throws IOException {
        // Each call opens a new stream from the APK assets; AssetManager throws IOException if the
        // file is absent.
        return activity.getAssets().open("gfx/logo.png");
    }
}
