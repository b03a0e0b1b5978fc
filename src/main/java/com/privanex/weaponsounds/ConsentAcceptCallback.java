package com.privanex.weaponsounds;

import consent.FormDismissListener;

/**
 * Consent form callback that acts only when consentInformation.getConsentStatus() returns 3.
 */
final class ConsentAcceptCallback implements FormDismissListener {

    final MainActivity activity;

    ConsentAcceptCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFormDismissed() {
        // Only a consent status of 3 resets the stored state and applies the consent
        if (activity.consentInformation.getConsentStatus() == 3) {
            // consentState is set to 1 before applyConsentState and initializeAds are called.
            activity.consentState = 1;

            activity.applyConsentState();
            activity.initializeAds();
            activity.trackEvent("I accept");
        }
    }
}
