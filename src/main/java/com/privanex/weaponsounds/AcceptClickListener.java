/*
 * Handles the about dialog's accept button. It records agreement, resumes startup if agreement was
 * still pending, then saves preferences and logs the choice.
 */
package com.privanex.weaponsounds;

import android.content.DialogInterface;

final class AcceptClickListener implements DialogInterface.OnClickListener {
    final InfoDialog infoDialog;

    AcceptClickListener(InfoDialog infoDialog) {
        this.infoDialog = infoDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // State 0 means agreement is pending, and only then does startup continue; any other
        // state, such as 2, is simply overwritten with 1.
        if (infoDialog.activity.agreementState == 0) {
            infoDialog.activity.agreementState = 1;
            infoDialog.activity.continueAfterAgreement();

        } else {
            infoDialog.activity.agreementState = 1;
        }
        infoDialog.activity.savePreferences();
        infoDialog.activity.trackEvent("I accept");
    }
}
