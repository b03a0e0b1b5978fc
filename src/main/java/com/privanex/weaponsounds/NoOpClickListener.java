/*
 * Cancel action for the about dialog; the click adds nothing to the dialog's own dismissal.
 */
package com.privanex.weaponsounds;

import android.content.DialogInterface;

final class NoOpClickListener implements DialogInterface.OnClickListener {

    NoOpClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
