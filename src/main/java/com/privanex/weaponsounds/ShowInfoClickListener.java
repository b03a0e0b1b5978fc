package com.privanex.weaponsounds;

import android.view.View;

/**
 * Closes the holder's dialog and opens the info dialog through a short-lived thread.
 */
final class ShowInfoClickListener implements View.OnClickListener {
    final DialogHolder holder;

    ShowInfoClickListener(DialogHolder dialogHolder) {
        holder = dialogHolder;
    }

    @Override
    public final void onClick(View view) {
        // Mark that the dialog was closed by a button
        holder.buttonPressed = true;

        // Dismiss this dialog
        holder.dialog.dismiss();

        // Start delay thread
        new InfoDialogDelayThread(this).start();
    }
}
