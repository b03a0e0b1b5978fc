/*
 * Builds and shows the about dialog: credits, thanks text, privacy policy and EULA links, and an
 * accept button. Its behavior depends on agreementState. While it is 0, the dialog cannot be
 * cancelled, has no Cancel button and sets accepted. Showing it pauses the scene and sets the
 * scene name to the dialog scene.
 */
package com.privanex.weaponsounds;

import android.app.AlertDialog;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public final class InfoDialog {
    
    final MainActivity activity;
    /**
     * Null until showDialog creates it.
     */
    AlertDialog dialog;
    /**
     * When true, DismissListener skips the return to the main menu.
     */
    boolean accepted;

    public InfoDialog(MainActivity weaponSoundsActivity) {
        activity = weaponSoundsActivity;
        dialog = null;
        accepted = false;
    }

    public final void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity.thisActivity);

        builder.setTitle(R.string.text_about);

        // аgree
        if (activity.agreementState == 0) {
            // Back presses and outside taps cannot close it, so the accept button is the only way
            // out.
            builder.setCancelable(false);
        }

        // Holds view.
        ScrollView scrollView = new ScrollView(activity.getApplicationContext());

        // Layout view.
        LinearLayout layout = new LinearLayout(activity.getApplicationContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(layout);


        // Text view
        TextView creditsText = new TextView(activity.thisActivity);
        creditsText.setText(R.string.credits_);
        layout.addView(creditsText);

        // Link view
        TextView thanksLink = new TextView(activity.thisActivity);
        thanksLink.setText(R.string.text_new_thanks);
        thanksLink.setOnClickListener(new ThanksLinkClickListener(this));
        layout.addView(thanksLink);

        // Text view
        TextView playSoundsText = new TextView(activity.thisActivity);
        playSoundsText.setText(R.string.text_new_play_sounds);
        layout.addView(playSoundsText);
        // Link view
        TextView privacyLink = new TextView(activity.thisActivity);
        // The leading newline adds a line of space above the link; the underline covers the whole
        // text.
        SpannableString text = new SpannableString("\nPrivacy Policy");
        text.setSpan(new UnderlineSpan(), 0, text.length(), 0);
        privacyLink.setText(text);
        privacyLink.setOnClickListener(new PrivacyPolicyClickListener(this));
        layout.addView(privacyLink);
        // Link view
        TextView eulaLink = new TextView(activity.thisActivity);
        SpannableString text2 = new SpannableString("EULA");
        text2.setSpan(new UnderlineSpan(), 0, text2.length(), 0);
        eulaLink.setText(text2);
        eulaLink.setOnClickListener(new UrlClickListener(this));
        layout.addView(eulaLink);

        builder.setView(scrollView);

        builder.setPositiveButton("I accept", new AcceptClickListener(this));

        // agree
        if (activity.agreementState != 0) {
            // Only an already-agreed user gets a way to close the dialog without accepting.
            builder.setNegativeButton("Cancel", new NoOpClickListener());
        }

        // agree
        if (activity.agreementState == 0) {
            // Set before showing, so any dismissal leaves the rest of startup to
            // AcceptClickListener's continueAfterAgreement.
            this.accepted = true;
        }
        builder.setOnDismissListener(new DismissListener(this));

        // The scene is paused and renamed before the dialog is created and shown.
        activity.pauseScene();
        activity.currentSceneName = "alertDialogScene";
        dialog = builder.create();
        dialog.show();
    }
}
