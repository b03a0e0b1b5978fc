/*
 * Whenever its dialog is dismissed, by a button or otherwise, re-enables the main menu and records
 * it as the current scene.
 */
package com.privanex.weaponsounds;

import android.content.DialogInterface;

final class MenuDismissListener implements DialogInterface.OnDismissListener {
    final MainActivity activity;

    MenuDismissListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        //Back to the main menu
        activity.enableMainMenu();
        activity.currentSceneName = "mainMenuScene";
    }
}
