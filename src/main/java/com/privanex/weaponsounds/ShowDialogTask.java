/*
 * Shows a yes or no dialog with an icon on the UI thread, after resetting the countdown before the
 * next prompt. Yes goes to RateDialogListener, No to DialogConfirmListener, and every dismissal to
 * MenuDismissListener.
 */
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
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.rate_button);
        builder.setIcon(R.drawable.ic_smile);

        TextView messageText = new TextView(activity);
        messageText.setText(R.string.rate_dialog_text_not_empty);

        // The message view is set directly, without the ScrollView the other dialogs use.
        builder.setView(messageText);
        builder.setPositiveButton(R.string.text_yes, new RateDialogListener(activity));
        builder.setNegativeButton(R.string.text_no, new DialogConfirmListener(activity));

        builder.setOnDismissListener(new MenuDismissListener(activity));

        activity.pauseScene();
        activity.currentSceneName = "alertDialogScene";
        builder.show();
    }
}
