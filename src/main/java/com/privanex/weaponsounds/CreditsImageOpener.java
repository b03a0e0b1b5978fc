/*
 * Opens the credits image from the APK assets as a stream for AndEngine. Each call returns a new
 * stream, and a missing asset raises IOException.
 */
package com.privanex.weaponsounds;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class CreditsImageOpener implements IInputStreamOpener {
    final MainActivity activity;
    
    CreditsImageOpener(MainActivity weaponSoundsActivity) {
        activity = weaponSoundsActivity;
    }

    @Override
    public final InputStream open() throws IOException {
        return activity.getAssets().open("gfx/credits.png");
    }
}
