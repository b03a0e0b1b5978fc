/*
 * Relays promo view callbacks to the activity. Events and errors are both sent to logEvent and to
 * logcat; a dismiss goes to onPromoAdDismissed.
 */
package com.privanex.weaponsounds;

import android.util.Log;

final class PromoAdEventListener implements promo.PromoListener {

    final PromoLayer promoLayer;

    PromoAdEventListener(PromoLayer promoLayer) {
        this.promoLayer = promoLayer;
    }

    @Override
    public final void onAdEvent(String adName, String message) {
        promoLayer.activity.logEvent(adName, message);
        // The name and message are joined with no separator.
        Log.d("MYLOG", adName.concat(message));
    }

    @Override
    public final void onAdError(String adName, String message) {
        promoLayer.activity.logEvent(adName, message);
        Log.d("MYLOG", adName.concat(message));
    }

    @Override
    public final void onAdClosed() {
        // A close starts UiThreadRunner, which posts an ExitAfterPromoTask to the UI thread, only
        // while the promo scene is current; otherwise the view handles the close itself.
        if (promoLayer.activity.currentSceneName.equals("promoScene")) {
            new UiThreadRunner(promoLayer).start();
        } else {
            promoLayer.promoView.handleAdClosed();
        }
    }

    @Override
    public final void onAdDismissed() {
        promoLayer.activity.onPromoAdDismissed();
    }
}
