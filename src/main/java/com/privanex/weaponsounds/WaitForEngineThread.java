/*
 * Background thread that waits until both loading flags are set, or about five seconds have
 * passed. It then switches the engine to the main menu scene and records that scene as current.
 */
package com.privanex.weaponsounds;

final class WaitForEngineThread extends Thread {

    final MainActivity activity;

    WaitForEngineThread(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            e.printStackTrace();
            // An interrupt during either sleep ends the thread without showing the main menu.
            return;
        }
        try {
            // Wait up to ten times for both loading flags before showing the main menu
            int polls = 0;
            // Ten polls at 500 ms cap the wait at 5000 ms after the first 10 ms sleep, and the
            // menu is then shown even if loading never finished.
            while (polls < 10) {
                Thread.sleep(500);
                if (activity.firstPartLoaded && activity.secondPartLoaded) {
                    break;
                }
                polls++;
            }
            if (activity.mEngine != null) {
                activity.mEngine.setScene(activity.mainMenuScene);
                activity.currentSceneName = "mainMenuScene";
                activity.onMainMenuShown();
            }
        }
        catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
