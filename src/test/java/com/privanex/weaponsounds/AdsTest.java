/*
 * Drives the ad flow end to end through AppHarness. Each test sets static failure switches on the
 * ad network classes or values in FirebaseRemoteConfig.SERVER, accepts the consent form, then
 * checks which interstitial, video or banner the activity loaded and which one it shows. A game is
 * started through startGame, which makes an interstitial due or not by setting interstitialCounter
 * before touching the start button. The switches are static and outlive the test that set them, so
 * resetNetworks clears them after each test.
 */
package com.privanex.weaponsounds;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import interstitial.Interstitial;
import org.andengine.input.touch.TouchEvent;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Runs after every test, passing or failing, so one test's network failures never reach the
     * next.
     */
    @After
    public void resetNetworks() {
        Interstitial.failLoads = InterstitialAdLoader.failLoads = BannerAdView.failLoads = false;
        BannerView.failLoads = UnityAds.failLoads = UnityAds.failInit = false;
        FirebaseRemoteConfig.SERVER.clear();
    }

    /**
     * Looks through every dialog shown so far for one still showing with the title Consent;
     * failing here makes a missing form a clear error rather than a null pointer.
     */
    private static Button consentButton() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && "Consent".contentEquals(shadowOf((AlertDialog) d).getTitle())) {
                return ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE);
            }
        }
        throw new AssertionError("no consent form");
    }

    /**
     * The setup runs once the menu is up but before consent is given, so flags it sets are already
     * in place when the consent click is handled; idle(0) then runs the tasks that click posted.
     */
    private static AppHarness consented(Consumer<MainActivity> setup) {
        AppHarness app = AppHarness.launchToMenu();
        setup.accept(app.activity);
        consentButton().performClick();
        app.idle(0);
        return app;
    }

    private static void startGame(AppHarness app, boolean due) {
        MainActivity a = app.activity;
        // A counter equal to interstitialPeriod makes an ad due on this start; 0 makes it not due.
        a.interstitialCounter = due ? a.interstitialPeriod : 0;
        // The wait ends as soon as the engine leaves the main menu scene, which may still be the
        // loading scene rather than the game.
        app.touch(215, 300);
        app.waitFor(() -> a.mEngine.getScene() != a.mainMenuScene);
    }

    @Test
    public void googleInterstitialShownAtDueStartEntersGameAndLoadsNext() {
        AppHarness app = consented(a -> { });
        MainActivity a = app.activity;
        Interstitial first = a.interstitialAd;
        // The first interstitial must be loaded and ready before the start so the start can show
        // it.
        assertTrue(first != null && a.interstitialReady);
        startGame(app, true);
        assertEquals("gameScene", a.currentSceneName);
        assertTrue(a.interstitialCounter < 1000);
        // Showing the ad must lead to a new load: the field now holds a different interstitial
        // that is ready again.
        assertTrue(a.interstitialAd != null && a.interstitialAd != first && a.interstitialReady);
    }

    @Test
    public void yandexInterstitialShownWhenGoogleHasNone() {
        // With Google loads failing, the Yandex interstitial is the one in place at the due start.
        Interstitial.failLoads = true;
        AppHarness app = consented(a -> { });
        MainActivity a = app.activity;
        InterstitialAd first = a.yandexInterstitialAd;
        assertNotNull(first);
        startGame(app, true);
        assertEquals("gameScene", a.currentSceneName);
        assertTrue(a.interstitialCounter < 1000);
        assertTrue(a.yandexInterstitialAd != null && a.yandexInterstitialAd != first);
    }

    @Test
    public void unityVideoAndBannerWhenNoInterstitial() {
        Interstitial.failLoads = true;
        // With Google loads failing and primaryAdEnabled off, no Yandex interstitial is loaded
        // either, so the Unity video and banner take over.
        AppHarness app = consented(a -> a.primaryAdEnabled = false);
        MainActivity a = app.activity;
        assertTrue(a.yandexInterstitialAd == null && a.videoAdLoaded && a.unityBanner.getParent() != null);
        assertEquals(View.VISIBLE, a.unityBanner.getVisibility());
        // Only one banner is up: the Yandex banner is gone and the home banner hidden while the
        // Unity banner shows.
        assertTrue(a.yandexBannerView.getVisibility() == View.GONE && !a.homeBanner.isVisible());
        startGame(app, true);
        assertEquals("gameScene", a.currentSceneName);
        // videoAdLoaded is true again after the due start, so a video is ready for the next one.
        assertTrue(a.interstitialCounter < 1000 && a.videoAdLoaded);
    }

    @Test
    public void yandexBannerShownWhenUnityHasNoneAndHiddenUnderTheOverlay() {
        // With Unity banner loads failing, the Yandex banner is the one attached and shown, on a
        // white background.
        BannerView.failLoads = true;
        AppHarness app = consented(a -> { });
        MainActivity a = app.activity;
        assertTrue(!a.unityBannerReady && a.yandexBannerView.getParent() != null);
        assertEquals(View.VISIBLE, a.yandexBannerView.getVisibility());
        assertEquals(Color.WHITE, ((ColorDrawable) a.yandexBannerView.getBackground()).getColor());
        assertFalse(a.homeBanner.isVisible());
        // 100, 450 opens the overlay, which hides the Yandex banner; 410, 210 closes the overlay
        // and brings the banner back.
        app.touch(100, 450);
        assertTrue(a.overlay.isVisible() && !a.homeBanner.isVisible());
        assertEquals(View.GONE, a.yandexBannerView.getVisibility());
        app.touch(410, 210);
        assertEquals(View.VISIBLE, a.yandexBannerView.getVisibility());
    }

    @Test
    public void promoFromConfigShownOnGoogleFailureNotReloadedOnYandexFailureClosedInPlace() {
        FirebaseRemoteConfig.SERVER.put("show_ad_on_exit", true);
        Interstitial.failLoads = InterstitialAdLoader.failLoads = true;
        // The promo must already be loaded before consent is given.
        AppHarness app = consented(a -> assertTrue(a.promoLayer.promoView.isAdLoaded()));
        MainActivity a = app.activity;
        assertTrue(a.promoLayer.promoView.isShowing() && a.promoLayer.promoView.isVisible());
        List<String> events = ShadowLog.getLogsForTag("MYLOG").stream().map(l -> l.msg)
                .filter(m -> m.startsWith("promo")).collect(Collectors.toList());
        // Exactly one load and then one show: the Yandex failure that follows must not load the
        // promo again.
        assertEquals(List.of("promoloaded", "promoshown"), events);
        // Closing this promo keeps the app on the running main menu, unlike the exit promo, and
        // after idling a promo is loaded again.
        app.touch(240, 600);
        assertFalse(a.promoLayer.promoView.isVisible() || a.promoLayer.promoView.isShowing());
        app.idle(0);
        assertTrue(a.promoLayer.promoView.isAdLoaded());
        assertTrue(a.currentSceneName.equals("mainMenuScene") && !a.isFinishing());
    }

    @Test
    public void failedLoadsOfEveryKindLeaveTheHomeBannerAndNoAd() {
        Interstitial.failLoads = InterstitialAdLoader.failLoads = BannerAdView.failLoads = true;
        UnityAds.failLoads = UnityAds.failInit = true;
        AppHarness app = consented(a -> { });
        MainActivity a = app.activity;
        assertTrue(a.interstitialAd == null && !a.interstitialReady && a.yandexInterstitialAd == null);
        assertFalse(a.videoAdLoaded || a.unityInitialized || a.unityBannerReady || a.yandexBannerLoaded);
        assertTrue(a.homeBanner.isVisible());
        // With every network failing, no ad can be shown, and after 500 ms the start is still in
        // the loading scene.
        startGame(app, true);
        app.idle(500);
        assertEquals("loadingInGameScene", a.currentSceneName);
    }

    @Test
    public void enabledAndMixedFlagsChooseWhatLoads() {
        MainActivity a = consented(x -> {
            // Only mixedAdsEnabled and mixedSecondaryAd stay on: both banners load, but neither
            // the Yandex interstitial nor the Unity video does.
            x.videoAdsEnabled = x.primaryAdEnabled = x.secondaryAdEnabled = false;
            x.mixedAdsEnabled = x.mixedSecondaryAd = true;
        }).activity;
        assertTrue(a.yandexInterstitialAd == null && a.yandexBannerLoaded && !a.videoAdLoaded && a.unityBannerReady);
    }

    @Test
    public void yandexBannerDestroyedWhenActivityEndedAndNetworkBannersHiddenForChild() {
        // Consent is given and the activity destroyed before the Yandex banner finishes loading;
        // once the load lands the banner has no parent, so it was never attached to the ended
        // activity.
        AppHarness ended = AppHarness.launchToMenu();
        consentButton().performClick();
        ended.restart();
        ended.waitFor(() -> ended.activity.yandexBannerLoaded);
        assertNull(ended.activity.yandexBannerView.getParent());

        // The second launch stores a consentState of 3 and turns off show_banner_for_children;
        // interstitials then request content rated G, both network banners stay GONE and only the
        // home banner shows.
        FirebaseRemoteConfig.SERVER.put("show_banner_for_children", false);
        ended.activity.getSharedPreferences(MainActivity.PREFERENCES, 0).edit().putInt("consentState", 3).commit();
        AppHarness app = AppHarness.launch();
        MainActivity a = app.activity;
        app.waitFor(() -> a.remoteConfigFetched && a.homeBanner != null && a.unityBannerReady && a.yandexBannerLoaded);
        app.idle(100);
        assertEquals("G", a.interstitialAd.getMaxAdContentRating());
        assertTrue(a.unityBanner.getVisibility() == View.GONE && a.yandexBannerView.getVisibility() == View.GONE);
        assertTrue(a.homeBanner.isVisible());
    }

    @Test
    public void adOnlyWhenDueAndDismissalOutsideLoadingSceneLeavesTheScene() {
        AppHarness app = consented(a -> { });
        MainActivity a = app.activity;
        Interstitial first = a.interstitialAd;
        // Not due: the start stays in the loading scene without an ad, and the interstitial is
        // still the same object.
        startGame(app, false);
        app.idle(500);
        assertEquals("loadingInGameScene", a.currentSceneName);
        assertSame(first, a.interstitialAd);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        a.interstitialCounter = a.interstitialPeriod;
        // The touch goes straight to the engine, without the harness's idle, so the main looper
        // can be stepped by hand.
        a.mEngine.onTouchEvent(TouchEvent.obtain(215, 300, TouchEvent.ACTION_DOWN));
        // Spins until the touch has posted work to the main looper, since that work may come from
        // another thread.
        while (shadowOf(Looper.getMainLooper()).isIdle()) {
            Thread.yield();
        }
        shadowOf(Looper.getMainLooper()).runOneTask(); // the start, which shows the ad
        assertEquals("loadingInGameScene", a.currentSceneName);
        // Back while the ad is up on the loading scene leaves to the main menu, resets the counter
        // and loads a new interstitial.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        app.idle(0);
        assertEquals("mainMenuScene", a.currentSceneName);
        assertTrue(a.interstitialCounter < 1000 && a.interstitialAd != first);
    }
}
