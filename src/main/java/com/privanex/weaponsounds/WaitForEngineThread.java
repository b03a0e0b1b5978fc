package com.privanex.weaponsounds;

/**
 * Background thread that switches to the main menu when both parts have loaded, or after the poll
 * limit is reached.
 */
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
            // If interrupted before polling starts, the thread exits without ever showing the main
            // menu.
            return;
        }
        final MainActivity tmpActivity = activity;

        try {
            // Wait up to ten times for both loading flags before showing the main menu
            int tmpInt = 0;
            // Polls at most 10 times at 500 ms each, so the menu appears within about 5010 ms (10
            // + 10 × 500) even if loading never completes.
            while (tmpInt < 10) {
                Thread.sleep(500);
                if (tmpActivity.firstPartLoaded && tmpActivity.secondPartLoaded) {
                    break;
                }
                tmpInt++;
            }
            // With no engine, the scene switch and onMainMenuShown are both skipped.
            if (tmpActivity.mEngine != null) {
                tmpActivity.mEngine.setScene(tmpActivity.mainMenuScene);
                tmpActivity.currentSceneName = "mainMenuScene";
                tmpActivity.onMainMenuShown();
            }
        }
        catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
