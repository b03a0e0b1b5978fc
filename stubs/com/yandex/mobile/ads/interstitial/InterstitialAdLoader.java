// Stand-in for the Yandex Mobile Ads SDK's interstitial loader: loads on the main looper.
package com.yandex.mobile.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;

public class InterstitialAdLoader {

    /** Test hook: when set, loads fail with "No fill". */
    public static boolean failLoads;

    private volatile InterstitialAdLoadListener listener;

    public InterstitialAdLoader(Context context) {
    }

    public void setAdLoadListener(InterstitialAdLoadListener listener) {
        this.listener = listener;
    }

    /** Posts onAdLoaded(a new ad), or onAdFailedToLoad when failLoads is set. */
    public void loadAd(AdRequestConfiguration configuration) {
        boolean fail = failLoads;
        String adUnitId = configuration.getAdUnitId();
        new Handler(Looper.getMainLooper()).post(() -> {
            InterstitialAdLoadListener l = listener;
            if (l == null) {
                return;
            }
            if (fail) {
                l.onAdFailedToLoad(new AdRequestError(4, "No fill"));
            } else {
                l.onAdLoaded(new InterstitialAd(adUnitId));
            }
        });
    }
}
