/*
 * Checks the main menu and game flow through AppHarness touches at fixed scene coordinates:
 * starting a game through the loading scene, the sound buttons and their arrows, settings, the
 * back key, and the overlay grid that opens other apps. Analytics events are counted from
 * ShadowLog by tag and text, and opened links are read from the next started activity. Coordinates
 * used: 240, 325 start; 240, 350 the shown sound button; 80, 760 and 390, 760 the left and right
 * arrows; 240, 755 settings; 240, 480 more; 410, 210 overlay close.
 */
package com.privanex.weaponsounds;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.KeyEvent;

import java.io.IOException;

import org.andengine.audio.sound.Sound;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MenuGameTest {

    /**
     * Stands in for a sound so its plays can be counted; play only counts and never plays audio.
     */
    private static final class CountingSound extends Sound {
        int plays;

        CountingSound(MainActivity activity) throws IOException {
            super(activity, "sfx/a.wav");
        }

        @Override
        public void play() {
            plays++;
        }
    }

    private static AppHarness toGame(AppHarness app) {
        app.touch(240, 325);
        app.waitFor(() -> app.activity.currentSceneName.equals("gameScene"));
        return app;
    }

    /**
     * Launches once, ends that run, and launches again so this is a later start, then waits for
     * the remote config.
     */
    private static AppHarness laterStart() {
        AppHarness.launchToMenu().restart();
        AppHarness app = AppHarness.launchToMenu();
        app.waitFor(() -> app.activity.remoteConfigFetched);
        return app;
    }

    private static void back(AppHarness app) {
        app.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        app.idle(0);
    }

    /**
     * Returns the index of the one visible button in objectList, or -1 if none is visible; two
     * visible buttons fail the test.
     */
    private static int shownButton(MainActivity a) {
        int shown = -1;
        for (int i = 0; i < a.objectList.size(); i++) {
            if (a.objectList.get(i).isVisible()) {
                assertEquals(-1, shown);
                shown = i;
            }
        }
        return shown;
    }

    private static String opened(MainActivity a) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        return intent == null ? null : intent.getDataString();
    }

    /**
     * Counts the log lines with this tag whose message contains the text.
     */
    private static long logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().filter(item -> item.msg.contains(text)).count();
    }

    @Test
    public void startButtonShowsTheLoadingSceneThenTheGame() {
        AppHarness app = AppHarness.launchToMenu();
        MainActivity a = app.activity;
        app.touch(240, 325);
        app.waitFor(() -> a.currentSceneName.equals("loadingInGameScene"));
        assertSame(a.loadingScene, a.mEngine.getScene());
        app.waitFor(() -> a.currentSceneName.equals("gameScene"));
        assertSame(a.gameScene, a.mEngine.getScene());
    }

    @Test
    public void soundButtonsPlayTheirOwnSoundsOneAtATimeAndTheArrowsChoiceIsKept() throws IOException {
        AppHarness app = toGame(AppHarness.launchToMenu());
        MainActivity a = app.activity;
        CountingSound[] s = new CountingSound[11];
        for (int i = 0; i < s.length; i++) {
            s[i] = new CountingSound(a);
        }
        // Every sound field is replaced by a counter in the order the buttons appear, so button i
        // must play s[i].
        a.soundA = s[0]; a.soundE = s[1]; a.soundI = s[2]; a.soundM = s[3]; a.soundS = s[4]; a.soundW = s[5];
        a.menuSound = s[6]; a.exitSound = s[7]; a.scoreSound = s[8]; a.settingsSound = s[9]; a.shopSound = s[10];
        for (int i = 0; i < s.length; i++) {
            assertEquals(i, shownButton(a));
            app.touch(240, 350);
            assertEquals(1, s[i].plays);
            // The right arrow moves on except at the last button, so the loop ends showing button
            // 10.
            if (i < a.maxSelectedIndex) {
                app.touch(390, 760);
            }
        }
        // One left arrow from 10 gives 9, which the next launch must restore.
        app.touch(80, 760);
        assertEquals(9, shownButton(a));
        app.restart();
        MainActivity next = AppHarness.launchToMenu().activity;
        assertEquals(9, next.selectedIndex);
        assertEquals(9, shownButton(next));
    }

    @Test
    public void settingsGoBackToTheGameOrPlayToTheMainMenuWithTheOverlay() {
        AppHarness app = toGame(AppHarness.launchToMenu());
        MainActivity a = app.activity;
        app.touch(240, 755);
        assertSame(a.settingsScene, a.mEngine.getScene());
        // From settings, 240, 300 returns to the game; 240, 450 goes to the main menu with the
        // overlay open and the home banner hidden.
        app.touch(240, 300);
        assertSame(a.gameScene, a.mEngine.getScene());
        assertEquals("gameScene", a.currentSceneName);
        app.touch(240, 755);
        assertEquals("settingsScene", a.currentSceneName);
        app.touch(240, 450);
        assertSame(a.mainMenuScene, a.mEngine.getScene());
        assertEquals("mainMenuScene", a.currentSceneName);
        assertTrue(a.overlay.isVisible());
        assertFalse(a.homeBanner.isVisible());
    }

    @Test
    public void appGridOpensTheTouchedAppAndCloseHidesTheOverlay() {
        AppHarness app = laterStart();
        MainActivity a = app.activity;
        app.touch(240, 480);
        // 136, 280 is the first row's second cell, stungun, which is not installed here, so its
        // store page opens.
        app.touch(136, 280);
        assertEquals("market://details?id=com.privanex.stungun", opened(a));
        assertEquals(1, logged("FA", "direct_button_clicked value=directButtonMode_=_1"));
        app.touch(410, 210);
        assertFalse(a.overlay.isVisible());
        assertTrue(a.homeBanner.isVisible());
        assertEquals(1, logged("GAv4", "&ea=overlay_closed"));
    }

    @Test
    public void moreButtonShowsTheOverlayAndLogsItsMode() {
        AppHarness app = laterStart();
        MainActivity a = app.activity;
        app.touch(240, 480);
        assertTrue(a.overlay.isVisible());
        assertFalse(a.homeBanner.isVisible());
        assertEquals(1, logged("FA", "more_button_clicked value=moreButtonMode_=_0"));
    }

    @Test
    public void backKeyReturnsToTheMainMenuWhereItOpensTheMenuDialog() {
        AppHarness app = toGame(AppHarness.launchToMenu());
        MainActivity a = app.activity;
        back(app);
        assertSame(a.mainMenuScene, a.mEngine.getScene());
        assertEquals("mainMenuScene", a.currentSceneName);
        back(app);
        assertTrue(app.latestDialogTitled(a.getString(R.string.menu_title)).isShowing());
    }

    @Test
    public void arrowsClampAtBothEnds() {
        AppHarness app = toGame(AppHarness.launchToMenu());
        MainActivity a = app.activity;
        app.touch(80, 760);
        assertEquals(0, a.selectedIndex);
        assertEquals(0, shownButton(a));
        for (int i = 0; i <= a.maxSelectedIndex; i++) {
            app.touch(390, 760);
        }
        assertEquals(a.maxSelectedIndex, a.selectedIndex);
        assertEquals(a.maxSelectedIndex, shownButton(a));
    }

    @Test
    public void appGridMapsCellsToPackagesAndOpensThemByDirectButtonModeLoggingOnlyOpenedOnes() {
        AppHarness app = laterStart();
        MainActivity a = app.activity;
        a.setOverlayVisible(true);
        String[] first = {"crazysounds", "stungun", "whistle", "schoolbell", "policesiren", "fly", "illusion"};
        String[] second = {"illusion", "mouse", "airhorn", "chainsaw", "magicwand", "hammer", "illusion"};
        // Rows 0 and 2 map to the same packages, and every row ends with illusion.
        String[][] rows = {first, second, first};
        for (int row = 0; row < rows.length; row++) {
            for (int column = 0; column < 7; column++) {
                // Aims 30 units into each 67-unit cell from the grid corner at 39, 250; the caps
                // keep the last column and row inside. Column 6 gives 39 + min(432, 402) = 441,
                // row 2 gives 250 + min(164, 134) = 384.
                app.touch(39 + Math.min(67 * column + 30, 402), 250 + Math.min(67 * row + 30, 134));
                assertEquals("market://details?id=com.privanex." + rows[row][column], opened(a));
            }
        }
        ComponentName stungun = new ComponentName("com.privanex.stungun", "com.privanex.stungun.Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // Once stungun has a launcher activity, its cell launches the app instead of opening the
        // store.
        shadowOf(a.getPackageManager()).addActivityIfNotPresent(stungun);
        shadowOf(a.getPackageManager()).addIntentFilterForActivity(stungun, launcher);
        app.touch(136, 280);
        assertEquals(stungun, shadowOf(a).getNextStartedActivity().getComponent());
        // Mode 2 opens the web store page even though the app is installed.
        a.directButtonMode = 2;
        app.touch(136, 280);
        assertEquals("https://play.google.com/store/apps/details?id=com.privanex.stungun", opened(a));
        a.directButtonMode = 0;
        // With activity checking on and mode 0, the first cell starts no activity and the touch
        // does not fail the test.
        shadowOf(a.getApplication()).checkActivities(true);
        app.touch(69, 280);
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals(1, logged("FA", "directButtonMode_=_2"));
        // 21 grid touches, the launch and the mode 2 touch each log once; the last touch opened
        // nothing and logged nothing, giving 23.
        assertEquals(23, logged("FA", "direct_button_clicked"));
    }

    @Test
    public void moreButtonInAnOtherModeOpensTheOtherValue() {
        AppHarness app = AppHarness.launchToMenu();
        MainActivity a = app.activity;
        // moreButtonMode 2 makes the more button open moreButtonOtherValue instead of showing the
        // overlay.
        a.moreButtonMode = 2;
        a.moreButtonOtherValue = "https://example.com/more";
        app.touch(240, 480);
        assertEquals("https://example.com/more", opened(a));
        assertFalse(a.overlay.isVisible());
    }

    @Test
    public void gameSceneIsSkippedWhenTheUserLeftTheLoadingScene() throws InterruptedException {
        AppHarness app = AppHarness.launchToMenu();
        MainActivity a = app.activity;
        app.touch(240, 325);
        app.waitFor(() -> a.currentSceneName.equals("loadingInGameScene"));
        back(app);
        // Waits for every SceneLoadThread to end, so the load finishes after the user has already
        // gone back.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof SceneLoadThread) {
                thread.join();
            }
        }
        app.idle(0);
        // sceneLoadTime being set shows the load ran, yet the engine stays on the main menu.
        assertNotEquals(0, a.sceneLoadTime);
        assertSame(a.mainMenuScene, a.mEngine.getScene());
        assertEquals("mainMenuScene", a.currentSceneName);
    }
}
