/*
 * When the about dialog is dismissed, returns to the main menu unless accepted is set.
 */
package com.privanex.weaponsounds;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnDismissListener {
    final InfoDialog infoDialog;

    DismissListener(InfoDialog infoDialog) {
        this.infoDialog = infoDialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // accepted is set while the dialog is built if agreement is pending, so dismissing that
        // first-run dialog leaves the menu disabled.
        if (!infoDialog.accepted) {
            infoDialog.activity.enableMainMenu();
            infoDialog.activity.currentSceneName = "mainMenuScene";
        }
    }
}
