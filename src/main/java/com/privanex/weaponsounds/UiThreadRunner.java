package com.privanex.weaponsounds;

/**
 * Thread whose only work is posting ExitAfterPromoTask(this, 1) to the activity's UI thread.
 */
final class UiThreadRunner extends Thread {

    final PromoLayer promoLayer;

    UiThreadRunner(PromoLayer promoLayer) {
        super();
        this.promoLayer = promoLayer;
    }

    @Override
    public final void run() {
        promoLayer.activity.runOnUiThread(new ExitAfterPromoTask(this, 1));
    }
}
