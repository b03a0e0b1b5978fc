/*
 * Dialog button handler that does nothing, so a click only closes the dialog.
 */
package com.privanex.weaponsounds;

import android.content.DialogInterface;

final class EmptyDialogListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {

    }
}
