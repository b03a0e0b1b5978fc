/*
 * Dialog click handler that ignores which dialog and button fired it and only asks MainActivity to
 * save its preferences.
 */
package com.privanex.weaponsounds;

import android.content.DialogInterface;

final class DialogConfirmListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    DialogConfirmListener(MainActivity mainActivity) {
        activity = mainActivity;
    }
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        //Persist the settings
        activity.savePreferences();
    }
}
