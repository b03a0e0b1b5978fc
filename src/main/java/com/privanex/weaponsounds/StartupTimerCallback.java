/*
 * Runs when the startup timer fires: it removes its own timer, loads resources, builds the scenes
 * and prepares the main menu. If startup is not yet allowed, a WorkerThread takes over; otherwise
 * the main menu is shown and the rate prompt logic runs.
 */
package com.privanex.weaponsounds;

import java.util.ArrayList;

import dialogs.AlertDialogScene;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

final class StartupTimerCallback implements ITimerCallback {
    final MainActivity activity;

    StartupTimerCallback(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void onTimePassed(final TimerHandler timerHandler) {
        // Removing the handler first stops the timer from calling back again and repeating the
        // loading.
        activity.mEngine.unregisterUpdateHandler(timerHandler);
        activity.loadResources();
        activity.vertexBufferObjectManager = activity.getVertexBufferObjectManager();
        activity.objectList = new ArrayList<>();
        activity.createScenes();
        MainActivity.prepareMainMenu(activity);
        //Not ready to show the main menu yet: hand over to a separate thread
        if (activity.startState == 0 || activity.startBlocked || (activity.startCondition != null && !activity.startCondition.isMet())) {
            new WorkerThread(StartupTimerCallback.this, 0).start();
        } else {
            //Set start scene
            activity.mEngine.setScene(activity.mainMenuScene);
            //Remember the current scene name
            activity.currentSceneName = "mainMenuScene";
            if (!activity.isRated) {
                // While the countdown is positive, or the activity reports that the dialog cannot
                // be shown, each pass lowers it by one and enables the menu. Starting from 2, two
                // passes bring it to 0, and the third pass shows the prompt.
                if (activity.rateDialogCountdown > 0 || !activity.canShowRateDialog()) {
                    activity.rateDialogCountdown--;
                    activity.enableMainMenu();
                } else {
                    if (activity.showRateDialogInScene) {
                        //Ask the user to rate the app
                        activity.rateDialogCountdown = 2;
                        activity.saveRateCountdown();
                        activity.currentSceneName = "alertDialogScene";
                        // The dialog is attached to the current scene, which is the main menu set
                        // above.
                        AlertDialogScene dialogScene = new AlertDialogScene(activity.camera, activity.dialogFont,
                                activity.dialogTextureRegion, activity.mEngine.getScene(),
                                activity.rateMessage, new ShareImageCallback(StartupTimerCallback.this));
                        activity.mEngine.getScene().attachChild(dialogScene);
                    } else {
                        new ShowDialogThread(StartupTimerCallback.this).start();
                    }
                }
            } else {
                // Once the app is marked as rated, no prompt appears and the menu is enabled at
                // once.
                activity.enableMainMenu();
            }
        }
    }
}
