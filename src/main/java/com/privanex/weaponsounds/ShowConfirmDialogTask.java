package com.privanex.weaponsounds;

import android.app.AlertDialog;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Builds and shows the exit confirmation on the UI thread after the previous dialog was dismissed.
 */
final class ShowConfirmDialogTask implements Runnable {
    final DialogDelayThread dialogDelayThread;

    ShowConfirmDialogTask(DialogDelayThread dialogDelayThread) {
        this.dialogDelayThread = dialogDelayThread;
    }

    @Override
    public final void run() {
        DialogHolder dialogHolder = dialogDelayThread.listener.holder;
        MainActivity activity = dialogHolder.activity;
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        dialog.setTitle(R.string.exit_app_confirm);
        ScrollView below = new ScrollView(activity.getApplicationContext());
        TextView textView = new TextView(activity);
        textView.setText(R.string.are_you_sure);
        below.addView(textView);
        dialog.setView(below);
        dialog.setPositiveButton(R.string.exit_app, new ExitAppListener(activity));
        dialog.setNegativeButton(R.string.button_cancel, new EmptyDialogListener());

        dialog.setOnDismissListener(new MenuDismissListener(activity));

        // Pause and mark the scene before showing, as the other dialogs here do.
        activity.pauseScene();
        activity.currentSceneName = "alertDialogScene";
        dialog.show();
    }
}
