package com.privanex.weaponsounds;

import android.app.Dialog;
import android.content.DialogInterface;

/**
 * Exit button of the exit confirmation: shows the exit promo when show_ad_on_exit brought a loaded
 * one, else ends the app.
 */
final class ExitAppListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    ExitAppListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (activity.promoLayer != null && activity.promoLayer.promoView.isAdLoaded()) {
            // The dialog's dismissal, which follows this click, must not bring the menu back over the promo.
            ((Dialog) dialogInterface).setOnDismissListener(null);
            activity.mEngine.setScene(activity.promoScene);
            activity.mEngine.start();
            activity.currentSceneName = "promoScene";
            activity.promoLayer.resetFadeAnimation();
            activity.promoLayer.promoView.show();
        } else {
            activity.finish();
        }
    }
}
