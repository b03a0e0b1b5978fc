/*
 * Robolectric tests of the start sequence, driven through AppHarness. One follows the splash scene
 * to the main menu and checks the loaded parts, the banner and the overlay. The other checks that
 * the first start shows the About agreement, with the engine held until it is accepted, and that a
 * restart goes straight to the menu without it.
 */
package com.privanex.weaponsounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Also the README's start command: prints the scene the app reached. */
    @Test
    public void launchesThroughTheSplashToTheMainMenu() {
        // The app first shows the splash scene; toMenu drives it on until both load parts are done
        // and the main menu is the engine's scene.
        AppHarness app = AppHarness.launch();
        assertEquals("splashScene", app.activity.currentSceneName);
        assertEquals(app.activity.splashScene, app.activity.mEngine.getScene());
        app.toMenu();
        assertTrue(app.activity.firstPartLoaded && app.activity.secondPartLoaded);
        assertEquals(app.activity.mainMenuScene, app.activity.mEngine.getScene());
        assertTrue(app.activity.homeBanner.isVisible());
        assertFalse(app.activity.overlay.isVisible());
        System.out.println("Scene reached: " + app.activity.currentSceneName);
    }

    @Test
    public void firstStartAsksForTheAgreementAndALaterStartDoesNot() {
        AppHarness app = AppHarness.launch();
        app.waitFor(() -> app.latestDialogTitled("About") != null);
        AlertDialog about = app.latestDialogTitled("About");
        // The first-start agreement offers no shown negative button, and the engine stays stopped
        // until the positive one is clicked.
        assertFalse(about.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());
        assertFalse(app.activity.mEngine.isRunning());
        app.click(about, DialogInterface.BUTTON_POSITIVE);
        app.waitFor(() -> app.activity.currentSceneName.equals("mainMenuScene") && app.activity.mEngine.isRunning());
        assertEquals(1, app.activity.agreementState);
        app.restart();

        AppHarness again = AppHarness.launch();
        again.waitFor(() -> again.activity.currentSceneName.equals("mainMenuScene"));
        assertEquals(again.activity.mainMenuScene, again.activity.mEngine.getScene());
        // Four idle seconds after the restart show that the app stays on the main menu and that no
        // About dialog appears.
        again.idle(4000);
        assertEquals("mainMenuScene", again.activity.currentSceneName);
        assertNull(again.latestDialogTitled("About"));
    }
}
