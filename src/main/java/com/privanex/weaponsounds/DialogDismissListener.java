/*
 * When a dialog tracked by a DialogHolder closes without a button press, re-enables the main menu
 * and records it as the current scene.
 */
package com.privanex.weaponsounds;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnDismissListener {
    final DialogHolder holder;

    DialogDismissListener(DialogHolder dialogHolder) {
        holder = dialogHolder;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        if (! holder.buttonPressed) {
            //Dismissed without a button: back to the main menu
            holder.activity.enableMainMenu();
            holder.activity.currentSceneName = "mainMenuScene";
        }
    }
}
