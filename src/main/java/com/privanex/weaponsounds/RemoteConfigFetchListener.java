package com.privanex.weaponsounds;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Copies fetched remote config values into the activity and its ad views once the fetch task
 * completes.
 */
final class RemoteConfigFetchListener implements OnCompleteListener<Boolean> {

    final RemoteConfigInitThread owner;

    RemoteConfigFetchListener(RemoteConfigInitThread owner) {
        this.owner = owner;
    }

    @Override
    public final void onComplete(Task<Boolean> task) {
        final MainActivity tmpActivity = owner.activity;
        tmpActivity.remoteConfigFetched = task.isSuccessful();
        tmpActivity.remoteConfigFailed = !task.isSuccessful();

        // Nothing is applied unless task.isSuccessful() is true, so every activity field keeps its
        // prior value.
        if (task.isSuccessful()) {
            try {
                String rating = tmpActivity.remoteConfig.getString("max_ad_content_rating");

                // The rating is taken only while consentState is below 3. Any string other than G,
                // PG, T or MA leaves maxAdContentRating unchanged.
                if (tmpActivity.consentState < 3) {
                    switch (rating) {
                        case "G":
                            tmpActivity.maxAdContentRating = "G";
                            break;
                        case "PG":
                            tmpActivity.maxAdContentRating = "PG";
                            break;
                        case "T":
                            tmpActivity.maxAdContentRating = "T";
                            break;
                        case "MA":
                            tmpActivity.maxAdContentRating = "MA";
                            break;
                    }
                }


                try {
                    // Read under the key that RemoteConfigInitThread gives its default.
                    final long tempInterstitialPeriod = tmpActivity.remoteConfig.getLong("interstitial_period");
                    // Accepts only 1 to 300000 ms (5 × 60 × 1000). Zero, negative or larger values
                    // keep the current period.
                    if (tempInterstitialPeriod > 0 && tempInterstitialPeriod <= 5 * 60 * 1000) {
                        tmpActivity.interstitialPeriod = tempInterstitialPeriod;
                    }
                } catch (Exception ignored) {}

                if (tmpActivity.remoteConfig.getBoolean("show_ad_on_exit")) {
                    tmpActivity.createPromoLayer();
                    final PromoLayer tmpPromoLayer = tmpActivity.promoLayer;
                    // A promo load starts only if the layer exists and it is neither loading nor
                    // already loaded.
                    if (tmpPromoLayer != null
                            && ! tmpPromoLayer.isAdLoading()
                            && ! tmpActivity.promoLayer.promoView.isAdLoaded()) {
                        tmpActivity.promoLayer.promoView.loadAd();
                    }
                }

                // When the flag is false, the banner request is rebuilt. The banner is refreshed
                // immediately only when consentState is 3.
                if (! tmpActivity.remoteConfig.getBoolean("show_banner_for_children")) {
                    tmpActivity.buildBannerAdRequest();
                    if (tmpActivity.consentState == 3) {
                        tmpActivity.updateBanner();
                    }
                }

                // Each numeric read has its own try, so one failing key does not skip the others.
                // The (int) cast keeps only the low 32 bits of the long.
                try {
                    tmpActivity.moreButtonMode = (int)tmpActivity.remoteConfig.getLong("more_button_mode");
                } catch (Exception ignored) {}

                try {
                    tmpActivity.homeInterstitialButtonMode =
                            (int)tmpActivity.remoteConfig.getLong("home_interstitial_button_mode");
                    // The new mode is pushed to the promo view only if the layer already exists;
                    // otherwise only the field is stored.
                    final PromoLayer tmpPromoLayer = tmpActivity.promoLayer;
                    if (tmpPromoLayer != null) {
                        tmpPromoLayer.promoView.setHomeInterstitialButtonMode(
                                tmpActivity.homeInterstitialButtonMode);
                    }
                } catch (Exception ignored) {}

                try {
                    tmpActivity.homeInterstitialOfflineMode =
                            (int)tmpActivity.remoteConfig.getLong("home_interstitial_offline_mode");
                    final PromoLayer tmpPromoLayer = tmpActivity.promoLayer;
                    if (tmpPromoLayer != null) {
                        tmpPromoLayer.promoView.setHomeInterstitialOfflineMode(
                                tmpActivity.homeInterstitialOfflineMode);
                    }
                } catch (Exception ignored) {}

                try {
                    tmpActivity.homeBannerOfflineMode =
                            (int)tmpActivity.remoteConfig.getLong("home_banner_offline_mode");
                    // With no banner yet, only the field is updated.
                    if (tmpActivity.homeBanner != null) {
                        tmpActivity.homeBanner.setOfflineMode(tmpActivity.homeBannerOfflineMode);
                    }
                } catch (Exception ignored) {}

                try {
                    tmpActivity.directButtonMode = (int)tmpActivity.remoteConfig.getLong("direct_button_mode");
                } catch (Exception ignored) {}

                try {
                    tmpActivity.moreButtonOtherValue = tmpActivity.remoteConfig.getString("more_button_other_value");
                } catch (Exception ignored) {}

                // This read has no try of its own, so an exception here ends the listener through
                // the outer catch.
                tmpActivity.showMyReviewWindow = tmpActivity.remoteConfig.getBoolean("show_my_review_window");
                try {
                    tmpActivity.minimumRatingForReview =
                            (int) tmpActivity.remoteConfig.getLong("minimum_rating_for_review");
                } catch (Exception ignored) {}
                tmpActivity.askForReviewDuringTheGame =
                        tmpActivity.remoteConfig.getBoolean("ask_for_review_during_the_game");
            }
            catch (Exception ignored) {}
        }
    }
}
