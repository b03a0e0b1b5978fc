/*
 * Launches MainActivity through Robolectric and drives it as a user would. launchToMenu gets past
 * the first-start About dialog; waitFor polls a condition while advancing the main looper and
 * letting other threads run; touch sends a touch straight into the engine. touch and click idle
 * afterwards, so tasks they posted have run before the test checks anything.
 */
package com.privanex.weaponsounds;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.andengine.input.touch.TouchEvent;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Starts the app as a user would and drives it: real threads, the main looper, touches. */
final class AppHarness {
    final ActivityController<MainActivity> controller;
    final MainActivity activity;

    private AppHarness(ActivityController<MainActivity> controller) {
        this.controller = controller;
        this.activity = controller.get();
    }

    static AppHarness launch() {
        return new AppHarness(Robolectric.buildActivity(MainActivity.class).setup());
    }

    /** Launches and, on a first start, accepts the agreement; returns once the main menu is up. */
    static AppHarness launchToMenu() {
        return launch().toMenu();
    }

    /** Follows this launched app: on a first start accepts the agreement; returns once the main menu is up. */
    AppHarness toMenu() {
        // Either the main menu comes up directly or the About dialog is the latest alert;
        // secondPartLoaded must be true in both cases.
        waitFor(() -> activity.secondPartLoaded && (activity.currentSceneName.equals("mainMenuScene")
                || latestDialogTitled("About") != null));
        AlertDialog about = latestDialogTitled("About");
        if (about != null && about.isShowing()) {
            click(about, DialogInterface.BUTTON_POSITIVE);
        }
        waitFor(() -> activity.currentSceneName.equals("mainMenuScene") && activity.mEngine.isRunning());
        return this;
    }

    void waitFor(BooleanSupplier condition) {
        // Gives up after 15 s of wall time, naming the current scene. Each round advances the
        // looper by 50 ms of simulated time, then sleeps 10 ms of real time so background threads
        // can progress.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out in scene " + activity.currentSceneName);
            }
            idle(50);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Returns whether the engine handled the touch; idle(0) then runs the tasks the touch posted.
     */
    boolean touch(float x, float y) {
        boolean handled = activity.mEngine.onTouchEvent(TouchEvent.obtain(x, y, TouchEvent.ACTION_DOWN));
        idle(0);
        return handled;
    }

    AlertDialog latestDialogTitled(String title) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Only the most recent alert dialog is checked, so an older dialog with the same title is
        // not found.
        return dialog != null && title.contentEquals(shadowOf(dialog).getTitle()) ? dialog : null;
    }

    void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        idle(0);
    }

    void restart() {
        // Pauses, stops and destroys the activity so that a following launch is a later start.
        controller.pause().stop().destroy();
    }
}
