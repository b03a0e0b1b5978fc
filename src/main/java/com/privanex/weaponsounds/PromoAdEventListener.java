package com.privanex.weaponsounds;

import android.util.Log;

import java.util.Random;

/**
 * Forwards promo ad events to the activity log and logcat, and routes close handling by the
 * current scene.
 */
final class PromoAdEventListener implements promo.PromoListener {

    final PromoLayer promoLayer;

    PromoAdEventListener(PromoLayer promoLayer) {
        this.promoLayer = promoLayer;
    }

    @Override
    public final void onAdEvent(String adName, String message) {
        promoLayer.activity.logEvent(adName, message);
        String text = adName.concat(message);
        Random random = utils.Utils.random;
        // Logged under tag "MYLOG" as adName followed directly by message, with no separator.
        Log.d("MYLOG", text);
    }

    @Override
    public final void onAdError(String adName, String message) {
        promoLayer.activity.logEvent(adName, message);
        String text = adName.concat(message);
        Random random = utils.Utils.random;
        Log.d("MYLOG", text);
    }

    @Override
    public final void onAdClosed() {
        final PromoLayer tmpPromoLayer = promoLayer;
        // In "promoScene", the close is handed to a new UiThreadRunner; otherwise promoView
        // handles it right away.
        if (tmpPromoLayer.activity.currentSceneName.equals("promoScene")) {
            UiThreadRunner t = new UiThreadRunner(tmpPromoLayer);
            t.start();
        } else {
            tmpPromoLayer.promoView.handleAdClosed();
        }
    }

    @Override
    public final void onAdDismissed() {
        promoLayer.activity.onPromoAdDismissed();
    }
}
