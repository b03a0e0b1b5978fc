package com.privanex.weaponsounds;

import android.view.View;

import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;

/**
 * Banner listener in which only onAdLoaded acts; every other callback is empty.
 */
final class BannerAdListener implements BannerAdEventListener {

    final MainActivity activity;

    BannerAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded() {
        final MainActivity tmpActivity = activity;
        // The loaded banner is kept INVISIBLE, which still holds its layout space, while it is
        // positioned and themed.
        tmpActivity.yandexBannerView.setVisibility(View.INVISIBLE);
        tmpActivity.positionBanner();
        MainActivity.setBannerDarkMode(tmpActivity);
        // If the activity was destroyed while the ad loaded, the banner view is destroyed after
        // setup.
        if (tmpActivity.isDestroyed() && tmpActivity.yandexBannerView != null) {
            tmpActivity.yandexBannerView.destroy();
        }
    }

    @Override
    public final void onAdFailedToLoad(AdRequestError adRequestError) {
    
    }

    @Override
    public final void onAdClicked() {
    
    }

    @Override
    public final void onLeftApplication() {
    
    }

    @Override
    public final void onReturnedToApplication() {

    }

    @Override
    public final void onImpression(ImpressionData impressionData) {

    }
}
