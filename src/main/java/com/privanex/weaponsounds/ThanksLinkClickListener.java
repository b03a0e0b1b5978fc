package com.privanex.weaponsounds;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class ThanksLinkClickListener implements View.OnClickListener {
    final InfoDialog infoDialog;


    ThanksLinkClickListener(InfoDialog infoDialog) {
        this.infoDialog = infoDialog;
    }

    @Override
    public final void onClick(View view) {
        try {
            // Resolves the thanks link on each click; any failure, such as no app to open it, is
            // swallowed.
            String url = infoDialog.activity.getResources().getString(R.string.thanks_url);
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            infoDialog.activity.startActivity(i);
        } catch (Exception ignored) {
        }
    }
}
