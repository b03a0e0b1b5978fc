/*
 * On click, starts a WorkerThread with this listener and the value 1, so the work runs off the UI
 * thread.
 */
package com.privanex.weaponsounds;

import android.view.View;

final class MenuClickListener implements View.OnClickListener {
    final DialogHolder holder;

    MenuClickListener(DialogHolder dialogHolder) {
        holder = dialogHolder;
    }

    @Override
    public final void onClick(View view) {
        new WorkerThread(MenuClickListener.this, 1).start();
    }
}
