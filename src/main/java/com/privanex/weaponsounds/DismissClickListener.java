/*
 * Closes the current dialog from a button, then starts DialogDelayThread to open the exit
 * confirmation.
 */
package com.privanex.weaponsounds;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
    final DialogHolder holder;

    DismissClickListener(DialogHolder holder) {
        this.holder = holder;
    }


    @Override
    public final void onClick(View view) {
        // Set before dismissing, so the flag is already true when dismissal runs.
        holder.buttonPressed = true;
        holder.dialog.dismiss();
        new DialogDelayThread(this).start();
    }
}
