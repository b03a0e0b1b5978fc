package com.privanex.weaponsounds;

import android.app.AlertDialog;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * About dialog with credits, links and an accept button; it also serves as the first-run agreement
 * prompt.
 */
public final class InfoDialog {
    
    final MainActivity activity;
    AlertDialog dialog;
    boolean accepted;

    public InfoDialog(MainActivity weaponSoundsActivity) {
        activity = weaponSoundsActivity;
        dialog = null;
        accepted = false;
    }

    public final void showDialog() {
        AlertDialog.Builder below_ = new AlertDialog.Builder(activity.thisActivity);

        below_.setTitle(R.string.text_about);

        // аgree
        if (activity.agreementState == 0) {
            // While agreement is pending (state 0), back presses and outside taps cannot close the
            // dialog.
            below_.setCancelable(false);
        }

        // Holds view.
        ScrollView below__ = new ScrollView(activity.getApplicationContext());

        // Layout view.
        LinearLayout below___ = new LinearLayout(activity.getApplicationContext());
        below___.setOrientation(LinearLayout.VERTICAL);
        below__.addView(below___);


        // Text view
        TextView below____ = new TextView(activity.thisActivity);
        below____.setText(R.string.credits_);
        below___.addView(below____);

        // Link view
        TextView below5 = new TextView(activity.thisActivity);
        below5.setText(R.string.text_new_thanks);
        below5.setOnClickListener(new ThanksLinkClickListener(this));
        below___.addView(below5);

        // Text view
        TextView below6 = new TextView(activity.thisActivity);
        below6.setText(R.string.text_new_play_sounds);
        below___.addView(below6);
        // Link view
        TextView below7 = new TextView(activity.thisActivity);
        // The leading newline separates this link from the text above it.
        SpannableString text = new SpannableString("\nPrivacy Policy");
        text.setSpan(new UnderlineSpan(), 0, text.length(), 0);
        below7.setText(text);
        below7.setOnClickListener(new PrivacyPolicyClickListener(this));
        below___.addView(below7);
        // Link view
        TextView below8 = new TextView(activity.thisActivity);
        SpannableString text2 = new SpannableString("EULA");
        text2.setSpan(new UnderlineSpan(), 0, text2.length(), 0);
        below8.setText(text2);
        below8.setOnClickListener(new UrlClickListener(this));
        below___.addView(below8);

        below_.setView(below__);

        below_.setPositiveButton("I accept", new AcceptClickListener(this));

        // agree
        if (activity.agreementState != 0) {
            // Cancel is offered only when agreement was given before.
            below_.setNegativeButton("Cancel", new NoOpClickListener());
        }

        // agree
        if (activity.agreementState == 0) {
            // In first-run mode, accepted is set up front so DismissListener leaves the scene
            // paused; accepting continues startup instead.
            this.accepted = true;
        }
        below_.setOnDismissListener(new DismissListener(this));

        // Pause the scene and record the dialog name before showing; DismissListener restores the
        // menu name.
        activity.pauseScene();
        activity.currentSceneName = "alertDialogScene";
        dialog = below_.create();
        dialog.show();
    }
}
