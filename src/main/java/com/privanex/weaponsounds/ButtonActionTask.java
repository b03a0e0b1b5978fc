package com.privanex.weaponsounds;

/**
 * Starts the game on the UI thread: the loading scene first, the game scene from SceneLoadThread,
 * and the full-screen ad, when one is due, through WaitTask.
 */
final class ButtonActionTask implements Runnable {
    final ClickDelayThread thread;

    ButtonActionTask(ClickDelayThread thread) {
        this.thread = thread;
    }

    @Override
    public final void run() {
        MainActivity activity = thread.parent.activity;
        activity.mEngine.setScene(activity.loadingScene);
        activity.currentSceneName = "loadingInGameScene";
        new SceneLoadThread(activity, System.currentTimeMillis()).start();
        activity.runOnUiThread(new WaitTask(activity));
    }
}
