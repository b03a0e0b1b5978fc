/*
 * Loads banner, interstitial and rewarded ads. Each call builds the matching ad object, wraps it
 * in a load task and hands it to TaskRunner, so the call returns without waiting for the load. One
 * AdRequestBuilder is made once from the configuration string, and the signals reader and every ad
 * the adapter creates share it.
 */
package app.unity.scar;

import util.TaskRunner;

import android.content.Context;
import android.widget.RelativeLayout;

import com.unity3d.scar.adapter.common.i;
import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import ads.ScarBannerAd;
import ads.ScarInterstitialAd;
import ads.ScarRewardedAd;
import config.AdConfig;
import metadata.AdMetadata;
import request.AdRequestBuilder;
import signals.SignalsReader;

public final class UnityScarAdapter extends i {
    private AdRequestBuilder adRequest;

    public UnityScarAdapter(final com.unity3d.scar.adapter.common.d_2 unityScarMediator, final String s) {
        super(unityScarMediator);
        // This must be set before the next line, which hands this builder to the SignalsReader.
        this.adRequest = new AdRequestBuilder(new AdConfig(s));
        this.a = new SignalsReader(this.adRequest);
    }

    @Override
    public final void c(final Context context, final RelativeLayout relativeLayout, final AdMetadata metadata, final int n, final int n2, final ScarBannerAdHandler scarBannerAdHandler) {
        // Unlike the interstitial and rewarded tasks, the banner task is given neither the adapter
        // nor the metadata separately, and the two int arguments go straight into the ad object.
        TaskRunner.execute(new LoadBannerAdTask(new ScarBannerAd(context, relativeLayout, this.adRequest, metadata, n, n2, this.d, scarBannerAdHandler)));
    }

    @Override
    public final void b(final Context context, final AdMetadata metadata, final ScarInterstitialAdHandler scarInterstitialAdHandler) {
        TaskRunner.execute(new LoadInterstitialAdTask(this, new ScarInterstitialAd(context, this.adRequest, metadata, this.d, scarInterstitialAdHandler), metadata));
    }

    @Override
    public final void a(final Context context, final AdMetadata metadata, final ScarRewardedAdHandler scarRewardedAdHandler) {
        TaskRunner.execute(new LoadRewardedAdTask(this, new ScarRewardedAd(context, this.adRequest, metadata, this.d, scarRewardedAdHandler), metadata));
    }
}
