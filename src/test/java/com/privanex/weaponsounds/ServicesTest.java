package com.privanex.weaponsounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.yandex.mobile.ads.common.AdRequest;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import consent.Form;
import services.ServiceClient;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    /**
     * Runs both before and after each test because the static server map and failure switches
     * would otherwise carry into the next test or launch.
     */
    @Before
    @After
    public void resetServices() {
        FirebaseRemoteConfig.SERVER.clear();
        FirebaseRemoteConfig.serverUp = true;
        Form.failLoads = false;
    }

    @Test
    public void newUserConsentStartsTheAdsAndIsKeptForTheNextStart() {
        AppHarness app = AppHarness.launch();
        app.waitFor(() -> app.latestDialogTitled("Consent") != null);
        AlertDialog form = app.latestDialogTitled("Consent");
        // Waiting half a second with the form unanswered shows that ads never start before
        // consent.
        app.idle(500);
        assertFalse(app.activity.yandexInitialized);
        app.click(form, DialogInterface.BUTTON_POSITIVE);
        app.waitFor(() -> app.activity.yandexInitialized && app.activity.unityInitialized);
        assertEquals(1, app.activity.consentState);
        assertTrue(hit("GAv4", "&ea=I accept"));
        app.restart();

        AppHarness next = AppHarness.launch();
        next.waitFor(() -> next.activity.yandexInitialized);
        // The same dialog is still the latest after the relaunch, so no new consent form was shown
        // and the stored consent was read back.
        assertSame(form, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(1, next.activity.consentState);
    }

    @Test
    public void consentNotGivenOrFormFailingLeavesAdsOff() {
        AppHarness app = AppHarness.launch();
        app.waitFor(() -> app.latestDialogTitled("Consent") != null);
        AlertDialog form = app.latestDialogTitled("Consent");
        app.click(form, DialogInterface.BUTTON_NEGATIVE);
        app.idle(500);
        assertFalse(form.isShowing());
        assertEquals(0, app.activity.consentState);
        assertFalse(app.activity.yandexInitialized || app.activity.unityInitialized);
        assertFalse(hit("GAv4", "I accept"));
        app.restart();

        // On this second start the consent form fails to load: no new dialog appears,
        // ServiceClient reports status 2 and ads stay off.
        Form.failLoads = true;
        AppHarness next = AppHarness.launch();
        next.waitFor(() -> next.activity.consentInformation != null);
        next.idle(500);
        assertSame(form, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(2, ServiceClient.getInstance(next.activity).getConsentStatus());
        assertFalse(next.activity.yandexInitialized || next.activity.unityInitialized);
    }

    @Test
    public void startWaitsForTheFetchAndAppliesTheRemoteValues() {
        // Published before launch so that the first fetch picks these values up; once the About
        // dialog shows, they must already be applied.
        FirebaseRemoteConfig.SERVER.putAll(Map.of("max_ad_content_rating", "PG", "interstitial_period", 120000,
                "more_button_mode", 1, "ask_for_review_during_the_game", true));
        AppHarness app = AppHarness.launch();
        app.waitFor(() -> app.latestDialogTitled("About") != null);
        MainActivity a = app.activity;
        assertTrue(a.remoteConfigFetched && !a.remoteConfigFailed);
        assertEquals("PG", a.maxAdContentRating);
        assertEquals(120000, a.interstitialPeriod);
        assertEquals(1, a.moreButtonMode);
        assertTrue(a.showRateDialogInScene);
        assertNull(a.bannerAdRequest);
    }

    @Test
    public void remoteValuesAreTakenOnlyWithinTheirRules() {
        AppHarness app = AppHarness.launch();
        app.waitFor(() -> app.activity.remoteConfigFetched);
        MainActivity a = app.activity;
        // Period 0 is refused and 60000 stays; next, rating "X" and 300001 are refused, while
        // 300000 and 1 are taken, so the accepted range reaches down to 1 and up to 300000
        // inclusive.
        apply(a, Map.of("max_ad_content_rating", "PG", "interstitial_period", 0));
        assertEquals("PG", a.maxAdContentRating);
        assertEquals(60000, a.interstitialPeriod);
        apply(a, Map.of("max_ad_content_rating", "X", "interstitial_period", 300001));
        assertEquals("PG", a.maxAdContentRating);
        assertEquals(60000, a.interstitialPeriod);
        apply(a, Map.of("interstitial_period", 300000));
        assertEquals(300000, a.interstitialPeriod);
        apply(a, Map.of("interstitial_period", 1));
        assertEquals(1, a.interstitialPeriod);
        // With consentState 3, "MA" is refused and "PG" is kept.
        a.consentState = 3;
        apply(a, Map.of("max_ad_content_rating", "MA"));
        assertEquals("PG", a.maxAdContentRating);

        // SERVER is never cleared between apply calls, so earlier keys stay published. The
        // unparseable "soon" keeps the last accepted period of 1 and "x" leaves the more button
        // mode at 0, while the other keys in the same fetch still apply.
        apply(a, Map.of("interstitial_period", "soon", "more_button_mode", "x", "direct_button_mode", 2,
                "minimum_rating_for_review", 5));
        assertEquals(1, a.interstitialPeriod);
        assertEquals(0, a.moreButtonMode);
        assertEquals(2, a.directButtonMode);
        assertEquals(5, a.minimumRatingForReview);

        apply(a, Map.of("direct_button_mode", 1), false);
        assertTrue(a.remoteConfigFailed && !a.remoteConfigFetched);
        assertEquals(2, a.directButtonMode);
    }

    @Test
    public void bannerForChildrenRebuildsTheRequestAndRefreshesOnlyForState3() {
        AppHarness app = AppHarness.launch();
        app.waitFor(() -> app.activity.secondPartLoaded && app.activity.remoteConfigFetched);
        MainActivity a = app.activity;
        assertTrue(a.homeBanner.isVisible());
        a.setOverlayVisible(true);
        a.consentState = 1;
        // With the overlay shown and consentState 1, a banner request is built and the banner
        // stays visible.
        apply(a, Map.of("show_banner_for_children", "false"));
        AdRequest first = a.bannerAdRequest;
        assertNotNull(first);
        assertTrue(a.homeBanner.isVisible());
        a.consentState = 3;
        // The empty map re-applies the still-published "false" under consentState 3, which builds
        // a new request and hides the banner.
        apply(a, Map.of());
        assertNotSame(first, a.bannerAdRequest);
        assertFalse(a.homeBanner.isVisible());
    }

    @Test
    public void analyticsStartAfterTheAgreementAndReceiveTheEvents() {
        AppHarness app = AppHarness.launchToMenu();
        // On the first run, accepting in launchToMenu sends Google Analytics hits under the app
        // tracker id, while Firebase Analytics is not yet created.
        assertNull(app.activity.firebaseAnalytics);
        assertTrue(hit("GAv4", "UA-00000000-1 {") && hit("GAv4", "&ea=I accept"));
        app.restart();

        AppHarness next = AppHarness.launch();
        // On the next start Firebase Analytics exists, and the direct button click must log its
        // mode as 1.
        next.waitFor(() -> next.activity.firebaseAnalytics != null
                && next.activity.currentSceneName.equals("mainMenuScene") && next.activity.mEngine.isRunning());
        next.touch(240, 470);
        next.touch(39 + 30, 250 + 30);
        assertTrue(hit("FA", "direct_button_clicked value=directButtonMode_=_1"));
    }

    @Test
    public void oneTrackerPerType() {
        // Repeated calls for one type return the same tracker, and each type takes its own
        // tracking id.
        MyApplication application = (MyApplication) RuntimeEnvironment.getApplication();
        Tracker app = application.getTracker(TrackerType.APP_TRACKER);
        Tracker global = application.getTracker(TrackerType.GLOBAL_TRACKER);
        Tracker ecommerce = application.getTracker(TrackerType.ECOMMERCE_TRACKER);
        assertSame(app, application.getTracker(TrackerType.APP_TRACKER));
        assertSame(ecommerce, application.getTracker(TrackerType.ECOMMERCE_TRACKER));
        assertEquals("UA-00000000-1", app.getTrackingId());
        assertEquals("UA-00000000-0", global.getTrackingId());
        assertEquals("UA-00000000-2", ecommerce.getTrackingId());
    }

    private static void apply(MainActivity a, Map<String, ?> values) {
        apply(a, values, true);
    }

    private static void apply(MainActivity a, Map<String, ?> values, boolean successful) {
        FirebaseRemoteConfig.SERVER.putAll(values);
        Task<Boolean> fetch = a.remoteConfig.fetchAndActivate();
        while (!fetch.isSuccessful()) {
            Thread.onSpinWait();
        }
        Task<Boolean> task = successful ? Tasks.forResult(true) : Tasks.forException(new Exception("fetch failed"));
        new RemoteConfigFetchListener(new RemoteConfigInitThread(a)).onComplete(task);
    }

    private static boolean hit(String tag, String text) {
        // Matches a substring of any captured log message for the tag.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.contains(text));
    }
}
