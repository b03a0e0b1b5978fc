// Stand-in for the Yandex Mobile Ads SDK's banner size: a sticky banner of a given width in dp.
package com.yandex.mobile.ads.banner;

import android.content.Context;

public class BannerAdSize {
    private final int width;

    private BannerAdSize(int width) {
        this.width = width;
    }

    public static BannerAdSize stickySize(Context context, int widthDp) {
        return new BannerAdSize(widthDp);
    }

    /** The width in dp. */
    public int getWidth() {
        return width;
    }
}
