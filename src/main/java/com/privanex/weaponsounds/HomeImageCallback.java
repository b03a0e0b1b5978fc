/*
 * Receives a loaded consent form and hands it to the activity; it also opens the home image asset
 * for AndEngine.
 */
package com.privanex.weaponsounds;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

import consent.Form;
import consent.FormLoadListener;

final class HomeImageCallback implements IInputStreamOpener, FormLoadListener {
    final MainActivity activity;
    
    public HomeImageCallback(MainActivity weaponSoundsActivity) {
        activity = weaponSoundsActivity;
    }
    
    @Override
    public final void onFormLoaded(Form result) {
        // Stored before handleFormLoaded is called, so the form is in place when the handler runs.
        activity.loadedForm = result;
        activity.handleFormLoaded();
    }

    @Override
    public final InputStream open() throws IOException {
        // Each call returns a new stream; a missing asset raises IOException.
        return activity.getAssets().open("gfx/home.png");
    }


}
