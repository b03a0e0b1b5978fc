/*
 * Runs the main startup steps on the UI thread: analytics, the remote config fetch, a consent
 * update and, when consent allows, ad initialization.
 */
package com.privanex.weaponsounds;

import com.google.firebase.analytics.FirebaseAnalytics;

final class StartupTask implements Runnable {
    final StartupThread startupThread;

    StartupTask(StartupThread startupThread) {
        this.startupThread = startupThread;
    }

    @Override
    public final void run() {
        // Analytics starts only for agreement states 1 and 2; states 0 and 3 skip it.
        if (startupThread.activity.agreementState > 0 && startupThread.activity.agreementState < 3) {
            startupThread.activity.firebaseAnalytics = FirebaseAnalytics.getInstance(startupThread.activity.thisActivity);
        }
        new RemoteConfigInitThread(startupThread.activity).start();
        // Consent is updated before allowsAds is read, so the check sees the new state.
        startupThread.activity.updateConsent();

        if (startupThread.activity.consentInformation.allowsAds() ) {
            startupThread.activity.initializeAds();
        }
    }
}
