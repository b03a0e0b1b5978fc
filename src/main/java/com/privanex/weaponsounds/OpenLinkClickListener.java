/*
 * On click, reads the web link from string resources and opens it with whichever app handles
 * ACTION_VIEW for that URI.
 */
package com.privanex.weaponsounds;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class OpenLinkClickListener implements View.OnClickListener {
    final DialogHolder holder;

    OpenLinkClickListener(DialogHolder dialogHolder) {
        holder = dialogHolder;
    }

    @Override
    public final void onClick(View view) {
        try {
            String webLink = holder.activity.getResources().getString(R.string.web_link);
            // Starting from the activity context keeps the new activity in the app's task without
            // a NEW_TASK flag.
            holder.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webLink)));
        } catch (Exception e) {
            //Ignore a missing link or no activity to open it
        }
    }
}
