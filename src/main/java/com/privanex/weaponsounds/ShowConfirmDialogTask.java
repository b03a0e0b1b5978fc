/*
 * Builds and shows the exit confirmation on the UI thread: a scrolling message, an exit button, a
 * cancel button and a dismiss listener. Before showing, the scene is paused and its name set to
 * the dialog scene.
 */
package com.privanex.weaponsounds;

import android.app.AlertDialog;
import android.widget.ScrollView;
import android.widget.TextView;

final class ShowConfirmDialogTask implements Runnable {
    final DialogDelayThread dialogDelayThread;

    ShowConfirmDialogTask(DialogDelayThread dialogDelayThread) {
        this.dialogDelayThread = dialogDelayThread;
    }

    @Override
    public final void run() {
        DialogHolder dialogHolder = dialogDelayThread.listener.holder;
        MainActivity activity = dialogHolder.activity;
        // The activity is the builder's context; only the ScrollView uses the application context.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.exit_app_confirm);
        ScrollView scrollView = new ScrollView(activity.getApplicationContext());
        TextView textView = new TextView(activity);
        textView.setText(R.string.are_you_sure);
        scrollView.addView(textView);
        builder.setView(scrollView);
        builder.setPositiveButton(R.string.exit_app, new ExitAppListener(activity));
        builder.setNegativeButton(R.string.button_cancel, new EmptyDialogListener());

        // Runs on any dismissal, including after either button.
        builder.setOnDismissListener(new MenuDismissListener(activity));

        activity.pauseScene();
        activity.currentSceneName = "alertDialogScene";
        // show() creates and displays the dialog without keeping a reference, so nothing here can
        // dismiss it later.
        builder.show();
    }
}
