/*
 * Banner ad callbacks for the activity. Only a successful load does anything; the other events are
 * ignored, so a failed request leaves the banner as it was and nothing retries it.
 */
package com.privanex.weaponsounds;

import android.view.View;

import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;

final class BannerAdListener implements BannerAdEventListener {

    final MainActivity activity;

    BannerAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded() {
        // INVISIBLE hides the banner but keeps its layout space, so positionBanner and the
        // dark-mode setup can act on it before anything makes it visible.
        activity.yandexBannerView.setVisibility(View.INVISIBLE);
        activity.positionBanner();
        MainActivity.setBannerDarkMode(activity);
        // A load can finish after the activity is destroyed, and in that case the banner view is
        // released here.
        if (activity.isDestroyed() && activity.yandexBannerView != null) {
            activity.yandexBannerView.destroy();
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
