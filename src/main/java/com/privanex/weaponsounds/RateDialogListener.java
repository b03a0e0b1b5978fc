package com.privanex.weaponsounds;

import android.content.DialogInterface;

final class RateDialogListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    RateDialogListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    /**
     * The rated flag is saved before the store opens, so the prompt stays off whatever happens
     * after.
     */
    @Override
    public final void onClick(final DialogInterface dialogInterface, int i) {
        //Mark the app as rated
        activity.isRated = true;
        //Persist it
        activity.savePreferences();
        //Open the store page for this package
        activity.openStorePage(activity.getApplicationContext().getPackageName());
    }
}
