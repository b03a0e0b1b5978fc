/*
 * Applies fetched remote config values to the activity once fetchAndActivate completes. Success or
 * failure is first recorded as two opposite flags. On success each key is read into an activity
 * field, and some values are also pushed to the promo view or the home banner. A true
 * show_ad_on_exit creates the promo layer and starts its ad, and a false show_banner_for_children
 * builds the banner request.
 */
package com.privanex.weaponsounds;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

final class RemoteConfigFetchListener implements OnCompleteListener<Boolean> {

    final RemoteConfigInitThread owner;

    RemoteConfigFetchListener(RemoteConfigInitThread owner) {
        this.owner = owner;
    }

    @Override
    public final void onComplete(Task<Boolean> task) {
        final MainActivity activity = owner.activity;
        activity.remoteConfigFetched = task.isSuccessful();
        activity.remoteConfigFailed = !task.isSuccessful();

        // Nothing is applied unless task.isSuccessful() is true, so every activity field keeps its
        // prior value.
        if (task.isSuccessful()) {
            try {
                // The outer catch ends the whole update at the first exception in any step outside
                // the inner try blocks. So a failing rating, show_ad_on_exit,
                // show_banner_for_children or review read skips every key after it.
                String rating = activity.remoteConfig.getString("max_ad_content_rating");

                // The rating is applied only while consentState is below 3, and only when it is G,
                // PG, T or MA; any other string leaves maxAdContentRating unchanged.
                if (activity.consentState < 3) {
                    switch (rating) {
                        case "G":
                            activity.maxAdContentRating = "G";
                            break;
                        case "PG":
                            activity.maxAdContentRating = "PG";
                            break;
                        case "T":
                            activity.maxAdContentRating = "T";
                            break;
                        case "MA":
                            activity.maxAdContentRating = "MA";
                            break;
                    }
                }


                try {
                    // Read under the key that RemoteConfigInitThread gives its default.
                    final long interstitialPeriod = activity.remoteConfig.getLong("interstitial_period");
                    // Only values from 1 through 5 * 60 * 1000 = 300000 are accepted: 0, a
                    // negative value or 400000 keeps the existing interstitialPeriod.
                    if (interstitialPeriod > 0 && interstitialPeriod <= 5 * 60 * 1000) {
                        activity.interstitialPeriod = interstitialPeriod;
                    }
                } catch (Exception ignored) {}

                if (activity.remoteConfig.getBoolean("show_ad_on_exit")) {
                    activity.createPromoLayer();
                    // This is the same guard as the interstitial fallback: the ad loads only if
                    // the layer exists and its view is neither loading nor already loaded.
                    if (activity.promoLayer != null
                            && ! activity.promoLayer.isAdLoading()
                            && ! activity.promoLayer.promoView.isAdLoaded()) {
                        activity.promoLayer.promoView.loadAd();
                    }
                }

                if (! activity.remoteConfig.getBoolean("show_banner_for_children")) {
                    activity.buildBannerAdRequest();
                    // The request is built whenever this key is false, but the banner is refreshed
                    // here only when consentState is 3.
                    if (activity.consentState == 3) {
                        activity.updateBanner();
                    }
                }

                try {
                    // Each long is cast to int, which keeps only the low 32 bits, so a value above
                    // Integer.MAX_VALUE wraps around.
                    activity.moreButtonMode = (int)activity.remoteConfig.getLong("more_button_mode");
                } catch (Exception ignored) {}

                try {
                    activity.homeInterstitialButtonMode =
                            (int)activity.remoteConfig.getLong("home_interstitial_button_mode");
                    // The value is pushed to the promo view only if the layer exists, and
                    // createPromoLayer above runs only when show_ad_on_exit is true.
                    if (activity.promoLayer != null) {
                        activity.promoLayer.promoView.setHomeInterstitialButtonMode(
                                activity.homeInterstitialButtonMode);
                    }
                } catch (Exception ignored) {}

                try {
                    activity.homeInterstitialOfflineMode =
                            (int)activity.remoteConfig.getLong("home_interstitial_offline_mode");
                    if (activity.promoLayer != null) {
                        activity.promoLayer.promoView.setHomeInterstitialOfflineMode(
                                activity.homeInterstitialOfflineMode);
                    }
                } catch (Exception ignored) {}

                try {
                    activity.homeBannerOfflineMode =
                            (int)activity.remoteConfig.getLong("home_banner_offline_mode");
                    // The value is stored on the activity even when no home banner exists yet.
                    if (activity.homeBanner != null) {
                        activity.homeBanner.setOfflineMode(activity.homeBannerOfflineMode);
                    }
                } catch (Exception ignored) {}

                try {
                    activity.directButtonMode = (int)activity.remoteConfig.getLong("direct_button_mode");
                } catch (Exception ignored) {}

                try {
                    activity.moreButtonOtherValue = activity.remoteConfig.getString("more_button_other_value");
                } catch (Exception ignored) {}

                activity.showMyReviewWindow = activity.remoteConfig.getBoolean("show_my_review_window");
                try {
                    activity.minimumRatingForReview =
                            (int) activity.remoteConfig.getLong("minimum_rating_for_review");
                } catch (Exception ignored) {}
                activity.askForReviewDuringTheGame =
                        activity.remoteConfig.getBoolean("ask_for_review_during_the_game");
            }
            catch (Exception ignored) {}
        }
    }
}
