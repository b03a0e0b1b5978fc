/*
 * Does background waiting for two flows. Mode 0 polls the activity's remote config flags for up to
 * about three seconds, then hands control to DelayedActionTask on the UI thread. Any other mode
 * posts the menu request task at once.
 */
package com.privanex.weaponsounds;

/**
 * mode selects the job and fixes the type of target: 0 needs StartupTimerCallback, any other
 * value MenuClickListener.
 */
final class WorkerThread extends Thread {

    public final int mode;
    final Object target;

    public WorkerThread(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                try {
                    // Up to 30 checks 100 ms apart. A fetch done at 450 ms ends the loop on the
                    // sixth check, at about 500 ms. The task is posted whether the loop ends by
                    // fetch, failure, cancel or timeout.
                    for (int i = 0; i < 30 ; ++i) {
                        if ( !((StartupTimerCallback) this.target).activity.remoteConfigFetched) {
                            if ( !((StartupTimerCallback) this.target).activity.remoteConfigFailed) {
                                // If cancelled while neither fetched nor failed, no sleep happens
                                // and the remaining checks run at once, so the wait ends almost
                                // immediately.
                                if ( !((StartupTimerCallback) this.target).activity.remoteConfigCancelled) {
                                    Thread.sleep(100);
                                }
                            } else {
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    ((StartupTimerCallback) this.target).activity.runOnUiThread(new DelayedActionTask(this, 0));
                } catch (InterruptedException e) {
                    // An interrupt ends this thread with an exception, and the UI task is never
                    // posted.
                    throw new RuntimeException(e);
                }
                break;
            default:
                try {
                    ((MenuClickListener) this.target).holder.activity.runOnUiThread(new DelayedActionTask(this, 1));
                    // The sleep comes after posting and holds only this thread.
                    Thread.sleep(10);
                } catch (InterruptedException ie) {
                    ie.printStackTrace();
                }
                break;

        }

    }

}
