/*
 * Background thread that gets the remote config instance, registers defaults, and starts a fetch
 * whose result goes to RemoteConfigFetchListener. Ten of the thirteen defaults are the activity's
 * current field values, so a key that the fetch leaves unset reads back as the value already in
 * use.
 */
package com.privanex.weaponsounds;

import java.util.HashMap;

final class RemoteConfigInitThread extends Thread {

    final MainActivity activity;

    RemoteConfigInitThread(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            // Get Remote Config instance.
            activity.remoteConfig = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance();

            // Set defaults
            final HashMap<String, Object> defaults = new HashMap<>();
            defaults.put("max_ad_content_rating", "T");
            defaults.put("interstitial_period", activity.interstitialPeriod);
            // These flags are stored as the strings "false" and "true", which boolean reads parse
            // as booleans.
            defaults.put("show_ad_on_exit", "false");
            // With the default "true", the listener builds no banner request unless the fetched
            // value is false.
            defaults.put("show_banner_for_children", "true");
            defaults.put("more_button_mode", activity.moreButtonMode);
            defaults.put("home_interstitial_button_mode", activity.homeInterstitialButtonMode);
            defaults.put("home_interstitial_offline_mode", activity.homeInterstitialOfflineMode);
            defaults.put("home_banner_offline_mode", activity.homeBannerOfflineMode);
            defaults.put("direct_button_mode", activity.directButtonMode);
            defaults.put("more_button_other_value", activity.moreButtonOtherValue);
            defaults.put("show_my_review_window", activity.showMyReviewWindow);
            defaults.put("minimum_rating_for_review", activity.minimumRatingForReview);
            defaults.put("ask_for_review_during_the_game", activity.askForReviewDuringTheGame);

            // setDefaultsAsync is not awaited, and the fetch starts right after it.
            activity.remoteConfig.setDefaultsAsync(defaults);

            activity.remoteConfig.fetchAndActivate().addOnCompleteListener(new RemoteConfigFetchListener(this));
        }
        catch (Exception e) {
            // If an exception occurs, it is printed and the thread ends without a fetch, so
            // remoteConfigFetched and remoteConfigFailed keep their values.
            e.printStackTrace();
        }
    }
}
