// Stand-in for the Yandex Mobile Ads SDK's interstitial event listener.
package com.yandex.mobile.ads.interstitial;

import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.ImpressionData;

public interface InterstitialAdEventListener {
    void onAdShown();

    void onAdFailedToShow(AdError e);

    void onAdDismissed();

    void onAdClicked();

    void onAdImpression(ImpressionData data);
}
