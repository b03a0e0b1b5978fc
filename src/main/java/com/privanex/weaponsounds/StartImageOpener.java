/*
 * Opens the bundled asset "gfx/start.png" through the activity's asset manager and returns a new
 * stream on every call to open().
 */
package com.privanex.weaponsounds;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class StartImageOpener implements IInputStreamOpener {

    final MainActivity activity;

    StartImageOpener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final InputStream open() throws IOException {
        return activity.getAssets().open("gfx/start.png");
    }
}
