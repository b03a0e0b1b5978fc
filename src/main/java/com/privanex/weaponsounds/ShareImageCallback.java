/*
 * Handles a prompt's result code and also opens the share image asset. onResult needs a
 * StartupTimerCallback as target, while open needs a MainActivity, so one instance can serve only
 * one of the two roles.
 */
package com.privanex.weaponsounds;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

import prompt.ResultListener;

final class ShareImageCallback implements ResultListener, IInputStreamOpener {
    final Object target;

    public ShareImageCallback(Object target) {
        this.target = target;
    }

    @Override
    public final void onResult(int result) {
        // Results 0 and 1 mark the app rated and save; 2 only saves; any other value saves
        // nothing. Every result then returns to the main menu.
        if (result == 0) {
            ((StartupTimerCallback) this.target).activity.isRated = true;
            ((StartupTimerCallback) this.target).activity.savePreferences();
        } else if (result == 1) {
            ((StartupTimerCallback) this.target).activity.isRated = true;
            ((StartupTimerCallback) this.target).activity.savePreferences();
        } else if (result == 2) {
            ((StartupTimerCallback) this.target).activity.savePreferences();
        }
        ((StartupTimerCallback) this.target).activity.enableMainMenu();
        ((StartupTimerCallback) this.target).activity.currentSceneName = "mainMenuScene";
    }

    @Override
    public final InputStream open() throws IOException {
        return ((MainActivity) this.target).getAssets().open("gfx/share.png");
    }


}
