package com.privanex.weaponsounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstStartShowsTheAgreementThenTheMainMenu() {
        AppHarness app = AppHarness.launch();
        assertEquals("splashScene", app.activity.currentSceneName);
        app.waitFor(() -> app.latestDialogTitled("About") != null);
        assertTrue(app.activity.firstPartLoaded && app.activity.secondPartLoaded);
        app.click(app.latestDialogTitled("About"), android.content.DialogInterface.BUTTON_POSITIVE);
        app.waitFor(() -> app.activity.currentSceneName.equals("mainMenuScene"));
        assertEquals(app.activity.mainMenuScene, app.activity.mEngine.getScene());
        assertEquals(1, app.activity.agreementState);
        assertEquals(1, app.activity.startState);
    }
}
