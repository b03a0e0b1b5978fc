// Stand-in for the Yandex Mobile Ads SDK's banner view (an empty FrameLayout): loads and calls back on the main looper.
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;

public class BannerAdView extends FrameLayout {

    /** Test hook: when set, loads fail with "No fill". */
    public static boolean failLoads;

    private String adUnitId;
    private BannerAdSize adSize;
    private volatile BannerAdEventListener listener;

    public BannerAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(BannerAdSize adSize) {
        this.adSize = adSize;
    }

    public void setBannerAdEventListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    /** Posts onAdLoaded then onImpression, or onAdFailedToLoad when failLoads is set. */
    public void loadAd(AdRequest request) {
        boolean fail = failLoads;
        String unit = adUnitId;
        Handler handler = new Handler(Looper.getMainLooper());
        if (fail) {
            handler.post(() -> {
                BannerAdEventListener l = listener;
                if (l != null) {
                    l.onAdFailedToLoad(new AdRequestError(4, "No fill"));
                }
            });
            return;
        }
        handler.post(() -> {
            BannerAdEventListener l = listener;
            if (l != null) {
                l.onAdLoaded();
            }
        });
        handler.post(() -> {
            BannerAdEventListener l = listener;
            if (l != null) {
                ImpressionData data = () -> "{\"adUnitId\":\"" + unit + "\"}";
                l.onImpression(data);
            }
        });
    }

    /** Removes the banner from its parent and drops the listener. */
    public void destroy() {
        listener = null;
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }
    }
}
