// Stand-in for the Unity Ads SDK's banner view (an empty FrameLayout): loads and calls back on the main looper.
package com.unity3d.services.banners;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.unity3d.ads.UnityAds;

public class BannerView extends FrameLayout {

    public interface IListener {
        void onBannerLoaded(BannerView bannerView);

        void onBannerShown(BannerView bannerView);

        void onBannerClick(BannerView bannerView);

        void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo);

        void onBannerLeftApplication(BannerView bannerView);
    }

    /** Test hook: when set, banner loads fail. */
    public static boolean failLoads;

    private final String placementId;
    private final UnityBannerSize size;
    private volatile IListener listener;

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.placementId = placementId;
        this.size = size;
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    public UnityBannerSize getSize() {
        return size;
    }

    /** Posts onBannerLoaded, or onBannerFailedToLoad when Unity is not initialized or failLoads is set. */
    public void load() {
        boolean fail = failLoads;
        new Handler(Looper.getMainLooper()).post(() -> {
            IListener l = listener;
            if (l == null) {
                return;
            }
            if (!UnityAds.isInitialized()) {
                l.onBannerFailedToLoad(this, new BannerErrorInfo("Unity Ads is not initialized"));
            } else if (fail) {
                l.onBannerFailedToLoad(this, new BannerErrorInfo("No fill for placement " + placementId));
            } else {
                l.onBannerLoaded(this);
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
