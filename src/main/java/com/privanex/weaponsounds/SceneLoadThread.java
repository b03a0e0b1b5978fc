/*
 * Background thread that waits, prepares the game scene, stores the given timestamp as the scene
 * load time, and waits again. It then shows the game scene only if the loading scene is still
 * current and the engine exists.
 */
package com.privanex.weaponsounds;

final class SceneLoadThread extends Thread {
    final MainActivity activity;
    final long timestamp;
    SceneLoadThread(MainActivity mainActivity, long ts) {
        activity = mainActivity;
        timestamp = ts;
    }

    @Override
    public final void run() {
        try {
            //Short delay before preparing the scene
            Thread.sleep(800);
            activity.prepareGameScene();
            //Set timestamp
            activity.sceneLoadTime = timestamp;
            //Keep the loading scene visible a bit longer
            Thread.sleep(2800);

            if ( activity.currentSceneName.equals("loadingInGameScene") )
            {
                if ( activity.mEngine != null )
                {
                    activity.showGameScene();
                }
            }
        } catch (InterruptedException interruptedException) {
            interruptedException.printStackTrace();
        }
    }
}
