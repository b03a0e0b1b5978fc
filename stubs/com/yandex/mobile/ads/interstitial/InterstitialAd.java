// Stand-in for the Yandex Mobile Ads SDK's interstitial ad: shows (nothing drawn), calling back on the main looper.
package com.yandex.mobile.ads.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.yandex.mobile.ads.common.ImpressionData;

public class InterstitialAd {
    private final String adUnitId;
    private volatile InterstitialAdEventListener listener;

    InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Sets the event listener; null removes it. */
    public void setAdEventListener(InterstitialAdEventListener listener) {
        this.listener = listener;
    }

    /** Posts onAdShown, onAdImpression, then onAdDismissed, each to the listener set when it is delivered. */
    public void show(Activity activity) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            InterstitialAdEventListener l = listener;
            if (l != null) {
                l.onAdShown();
            }
        });
        handler.post(() -> {
            InterstitialAdEventListener l = listener;
            if (l != null) {
                ImpressionData data = () -> "{\"adUnitId\":\"" + adUnitId + "\"}";
                l.onAdImpression(data);
            }
        });
        handler.post(() -> {
            InterstitialAdEventListener l = listener;
            if (l != null) {
                l.onAdDismissed();
            }
        });
    }
}
