/*
 * Shared state for one dialog: its activity, the dialog once created, and whether a button was
 * pressed.
 */
package com.privanex.weaponsounds;

import android.app.AlertDialog;

public final class DialogHolder {
    final MainActivity activity;
    AlertDialog dialog;
    boolean buttonPressed;

    public DialogHolder(MainActivity mainActivity) {
        activity = mainActivity;
        dialog = null;
        buttonPressed = false;
    }
}
