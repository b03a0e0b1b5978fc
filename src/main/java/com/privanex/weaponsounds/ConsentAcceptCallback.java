package com.privanex.weaponsounds;

/**
 * Consent form callback that acts only when consentInformation.b() returns 3.
 */
final class ConsentAcceptCallback implements g1.c_2 {

    final MainActivity activity;

    ConsentAcceptCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        // Only a consent status of 3 resets the stored state and applies the consent
        if (activity.consentInformation.b() == 3) {
            // consentState is set to 1 before applyConsentState and initializeAds are called.
            activity.consentState = 1;

            activity.applyConsentState();
            activity.initializeAds();
            activity.trackEvent("I accept");
        }
    }
}
