/*
 * Runs on the UI thread the step that a WorkerThread prepared, chosen by mode. Mode 0 ends the
 * startup wait: it applies fetched remote config, shows the agreement dialog if agreement is
 * pending, or otherwise continues startup. Any other mode sends a ServiceClient request with empty
 * params.
 */
package com.privanex.weaponsounds;

import requests.RequestParams;
import services.ServiceClient;

final class DelayedActionTask implements Runnable {
    public final int mode;
    /**
     * Must be a WorkerThread whose target is a StartupTimerCallback for mode 0, or a
     * MenuClickListener for any other mode; otherwise the casts fail.
     */
    final Thread thread;

    public DelayedActionTask(Thread thread, int mode) {
        this.mode = mode;
        this.thread = thread;
    }


    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                WorkerThread workerThread = (WorkerThread) this.thread;
                // Fetched remote config takes priority, so in that case neither the agreement
                // dialog nor continueAfterAgreement runs from here.
                if (((StartupTimerCallback) workerThread.target).activity.remoteConfigFetched) {
                    MainActivity.applyRemoteConfig(((StartupTimerCallback) workerThread.target).activity);
                } else if (((StartupTimerCallback) workerThread.target).activity.agreementState == 0) {
                    InfoDialog infoDialog = new InfoDialog(((StartupTimerCallback) workerThread.target).activity);
                    infoDialog.showDialog();
                } else {
                    ((StartupTimerCallback) workerThread.target).activity.continueAfterAgreement();
                }
                break;
            default:
                // Reaches the activity through the listener's holder.
                MainActivity activity = ((MenuClickListener) ((WorkerThread) this.thread).target).holder.activity.thisActivity;
                RequestParams params = new RequestParams();
                ServiceClient consentInformation = ServiceClient.getInstance(activity);
                consentInformation.requestHandler().request(activity, params);
                break;
        }
    }
}
