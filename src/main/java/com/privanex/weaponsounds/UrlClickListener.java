/*
 * Opens the EULA address from the string resources in a viewing app. Any failure, such as no app
 * able to open the link, is caught and ignored, so the tap then does nothing.
 */
package com.privanex.weaponsounds;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class UrlClickListener implements View.OnClickListener {
    final InfoDialog infoDialog;


    UrlClickListener(InfoDialog infoDialog) {
        this.infoDialog = infoDialog;
    }

    @Override
    public final void onClick(View view) {
        try {
            String url = infoDialog.activity.getResources().getString(R.string.eula_url);
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            infoDialog.activity.startActivity(i);
        } catch (Exception ignored) {
        }
    }
}
