package com.privanex.weaponsounds;

import android.app.AlertDialog;
import android.widget.TextView;

final class ShowDialogTask implements Runnable {
    final ShowDialogThread showDialogThread;

    ShowDialogTask(ShowDialogThread showDialogThread) {
        this.showDialogThread = showDialogThread;
    }


    @Override
    public final void run() {
        MainActivity activity = showDialogThread.callback.activity;
        // As with the in-scene prompt, the next prompt waits two starts.
        activity.rateDialogCountdown = 2;
        AlertDialog.Builder below = new AlertDialog.Builder(activity);
        below.setTitle(R.string.rate_button);
        below.setIcon(R.drawable.ic_smile);

        TextView below_ = new TextView(activity);
        below_.setText(R.string.rate_dialog_text_not_empty);

        below.setView(below_);
        below.setPositiveButton(R.string.text_yes, new RateDialogListener(activity));
        below.setNegativeButton(R.string.text_no, new DialogConfirmListener(activity));

        below.setOnDismissListener(new MenuDismissListener(activity));

        // The scene stays paused while the rate dialog is up; yes and no each have their own
        // listener.
        activity.pauseScene();
        activity.currentSceneName = "alertDialogScene";
        below.show();
    }
}
