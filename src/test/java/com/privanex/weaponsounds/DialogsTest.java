/*
 * Checks the app's dialogs through AppHarness: the menu dialog and its links, the About dialog,
 * exit confirmation with and without the exit promo, and the rating prompt as both an alert dialog
 * and an in-scene prompt. Rating cases seed SharedPreferences through earlierStarts, launch with
 * startAgain, and read the saved countdown and isRated back after a restart. While a dialog is up
 * the engine must be paused on alertDialogScene (assertUp); once it closes, the main menu must be
 * running again (assertMenu).
 */
package com.privanex.weaponsounds;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dialogs.AlertDialogScene;
import java.util.concurrent.locks.LockSupport;
import org.andengine.entity.Entity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import services.ServiceClient;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    /**
     * Title used to find the rating alert dialog as the latest alert.
     */
    private static final String RATE = "Rate the app";

    /**
     * Config values go into the static SERVER, so they are removed after each test.
     */
    @After
    public void unpublish() {
        FirebaseRemoteConfig.SERVER.clear();
    }

    @Test
    public void menuDialogOpensInfoAndItsLinksPrivacyWebsiteFeedbackAndClosesToMenu() {
        AppHarness app = AppHarness.launch();
        app.waitFor(() -> app.latestDialogTitled("About") != null);
        // On the first start the About dialog shows no negative button; when opened from the menu
        // it does.
        assertFalse(app.latestDialogTitled("About").getButton(BUTTON_NEGATIVE).isShown());
        app.click(app.latestDialogTitled("About"), BUTTON_POSITIVE);
        app.waitFor(() -> app.activity.currentSceneName.equals("mainMenuScene") && app.activity.mEngine.isRunning());

        AlertDialog menu = openMenu(app);
        press(app, menu, "Website");
        assertEquals(app.activity.getString(R.string.web_link), opened(app));
        press(app, menu, "Feedback");
        assertEquals(app.activity.getString(R.string.feedback_link), opened(app));
        ServiceClient consent = ServiceClient.getInstance(app.activity);
        // With the consent status set to 0, Privacy options must change it to 2 while the menu
        // stays open.
        consent.setStatus(0);
        press(app, menu, "Privacy options");
        app.waitFor(() -> consent.getConsentStatus() == 2);
        assertTrue(menu.isShowing());

        press(app, menu, "Info");
        assertFalse(menu.isShowing());
        assertUp(app);
        app.waitFor(() -> app.latestDialogTitled("About") != null);
        AlertDialog info = app.latestDialogTitled("About");
        assertUp(app);
        // The links are children of the dialog view's first child; indexes 1, 3 and 4 are paired
        // in order with the thanks, privacy policy and EULA urls.
        ViewGroup links = (ViewGroup) ((ViewGroup) shadowOf(info).getView()).getChildAt(0);
        int[] at = {1, 3, 4};
        int[] urls = {R.string.thanks_url, R.string.privacy_policy_url, R.string.eula_url};
        for (int i = 0; i < at.length; i++) {
            links.getChildAt(at[i]).performClick();
            assertEquals(app.activity.getString(urls[i]), opened(app));
        }
        assertTrue(info.getButton(BUTTON_NEGATIVE).isShown());
        app.click(info, BUTTON_NEGATIVE);
        assertMenu(app);
        // Cancelling the menu instead of choosing an item also returns to the running menu.
        openMenu(app).cancel();
        app.idle(0);
        assertMenu(app);
    }

    @Test
    public void exitConfirmationCancelsToTheMenuOrEndsTheAppWithoutPromo() {
        AppHarness app = AppHarness.launchToMenu();
        // Negative keeps the app running on the menu; positive finishes the activity with no promo
        // scene in between.
        app.click(confirmExit(app), BUTTON_NEGATIVE);
        assertMenu(app);
        assertFalse(app.activity.isFinishing());
        app.click(confirmExit(app), BUTTON_POSITIVE);
        assertTrue(app.activity.isFinishing());
    }

    @Test
    public void exitPromoShowsOnExitAndClosingItEndsTheApp() {
        FirebaseRemoteConfig.SERVER.put("show_ad_on_exit", true);
        AppHarness app = AppHarness.launchToMenu();
        app.waitFor(() -> app.activity.promoLayer != null && app.activity.promoLayer.promoView.isAdLoaded());
        // With show_ad_on_exit on and the promo loaded, exiting shows promoScene instead of
        // finishing; only a touch that closes the promo ends the app.
        app.click(confirmExit(app), BUTTON_POSITIVE);
        assertEquals("promoScene", app.activity.currentSceneName);
        assertEquals(app.activity.promoScene, app.activity.mEngine.getScene());
        assertTrue(app.activity.promoLayer.promoView.isShowing());
        assertFalse(app.activity.isFinishing());
        assertTrue(app.touch(240, 400));
        app.waitFor(() -> app.activity.isFinishing());
    }

    @Test
    public void rateDialogOpensTheStorePageOnYesAndOnceRatedNoPromptFollows() {
        // Countdown 0 and not rated, so the rate dialog is up on this start.
        earlierStarts(0, false);
        AppHarness app = startAgain();
        assertUp(app);
        app.click(app.latestDialogTitled(RATE), BUTTON_POSITIVE);
        // Yes opens the store page for this package.
        assertEquals("market://details?id=" + app.activity.getPackageName(), opened(app));
        assertMenu(app);
        app.restart();

        AppHarness again = startAgain();
        // The next start reads isRated back as true and shows no prompt.
        assertTrue(again.activity.isRated);
        assertMenu(again);
        assertNull(again.latestDialogTitled(RATE));
    }

    @Test
    public void countdownGoesDownStartByStartAndNoPutsThePromptTwoStartsOff() {
        // Trace: countdown 1 gives no prompt and is saved as 0; countdown 0 gives the prompt, No
        // saves isRated false and countdown 2; the start after that shows nothing and saves 1.
        earlierStarts(1, false);
        AppHarness first = startAgain();
        assertMenu(first);
        assertNull(first.latestDialogTitled(RATE));
        first.restart();
        assertEquals(0, prefs().getInt("rateDialogCountdown", -1));

        AppHarness second = startAgain();
        second.click(second.latestDialogTitled(RATE), BUTTON_NEGATIVE);
        assertMenu(second);
        // No opens nothing.
        assertNull(shadowOf(second.activity).getNextStartedActivity());
        second.restart();
        assertFalse(prefs().getBoolean("isRated", true));
        assertEquals(2, prefs().getInt("rateDialogCountdown", -1));

        AppHarness third = startAgain();
        assertMenu(third);
        third.restart();
        assertEquals(1, prefs().getInt("rateDialogCountdown", -1));
    }

    @Test
    public void inScenePromptMarksRatedOnRateAndNeverAndOnlySavesOnLater() {
        FirebaseRemoteConfig.SERVER.put("ask_for_review_during_the_game", true);
        // Each result picks the prompt child at 2 + result; result 2 leaves isRated false, 0 and 1
        // set it true, and all three save countdown 2.
        int[] results = {2, 0, 1};
        for (int result : results) {
            earlierStarts(0, false);
            AppHarness app = startAgain();
            assertEquals("alertDialogScene", app.activity.currentSceneName);
            assertNull(app.latestDialogTitled(RATE));
            Entity menu = app.activity.mainMenuScene;
            // The prompt is the main menu scene's last child, placed over the menu.
            Entity prompt = menu.getChildByIndex(menu.getChildCount() - 1);
            assertTrue(prompt instanceof AlertDialogScene);
            Entity choice = prompt.getChildByIndex(2 + result);
            // Touches 5 units in from the choice's scene position so the touch lands inside it.
            assertTrue(app.touch(choice.getSceneX() + 5, choice.getSceneY() + 5));
            assertMenu(app);
            app.restart();
            assertEquals(result != 2, prefs().getBoolean("isRated", false));
            assertEquals(2, prefs().getInt("rateDialogCountdown", -1));
        }
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(MainActivity.PREFERENCES, 0);
    }

    /** Stands for earlier starts that passed the agreement. */
    private static void earlierStarts(int countdown, boolean rated) {
        // commit writes synchronously, so the values are stored before the next launch reads them.
        prefs().edit().putInt("agreementState", 1).putInt("startState", 1)
                .putInt("rateDialogCountdown", countdown).putBoolean("isRated", rated).commit();
    }

    /** A later start whose remote config arrives before the 1 s start timer, as on a quick network. */
    private static AppHarness startAgain() {
        AppHarness app = AppHarness.launch();
        long end = System.currentTimeMillis() + 15000;
        // Only idle(0) runs here, so simulated time stays put while real time passes, and the
        // config lands before the start timer fires.
        while (!app.activity.remoteConfigFetched) {
            assertTrue(System.currentTimeMillis() < end);
            app.idle(0);
            LockSupport.parkNanos(10_000_000L);
        }
        app.waitFor(() -> !app.activity.currentSceneName.equals("splashScene"));
        // Ten 50 ms steps let about 500 ms of simulated time pass, with real pauses between, so a
        // prompt posted after the splash is up before the test looks.
        for (int i = 0; i < 10; i++) {
            app.idle(50);
            LockSupport.parkNanos(10_000_000L);
        }
        return app;
    }

    private static AlertDialog openMenu(AppHarness app) {
        // Back on the main menu opens the menu dialog.
        app.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        app.idle(0);
        assertUp(app);
        return app.latestDialogTitled("Menu");
    }

    private static AlertDialog confirmExit(AppHarness app) {
        press(app, openMenu(app), "Exit");
        app.waitFor(() -> app.latestDialogTitled("Exit") != null);
        assertUp(app);
        return app.latestDialogTitled("Exit");
    }

    private static void press(AppHarness app, AlertDialog dialog, String text) {
        ViewGroup buttons = (ViewGroup) shadowOf(dialog).getView();
        int i = 0;
        // Finds the button by its text; a text no button has runs past the last child and fails
        // with an exception.
        while (!text.contentEquals(((Button) buttons.getChildAt(i)).getText())) {
            i++;
        }
        buttons.getChildAt(i).performClick();
        app.idle(0);
    }

    private static String opened(AppHarness app) {
        // Robolectric removes the intent it returns, so each call reads the next started activity.
        return shadowOf(app.activity).getNextStartedActivity().getDataString();
    }

    private static void assertUp(AppHarness app) {
        assertEquals("alertDialogScene", app.activity.currentSceneName);
        // A shown dialog keeps the engine paused.
        assertFalse(app.activity.mEngine.isRunning());
    }

    private static void assertMenu(AppHarness app) {
        assertEquals("mainMenuScene", app.activity.currentSceneName);
        assertEquals(app.activity.mainMenuScene, app.activity.mEngine.getScene());
        assertTrue(app.activity.mEngine.isRunning());
    }
}
