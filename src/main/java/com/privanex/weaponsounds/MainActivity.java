/*
 * Runs an AndEngine sound-button game together with its ads, consent, remote config and analytics.
 * onCreate restores saved state from shared preferences, and onCreateScene shows a splash scene,
 * starts a one-second timer and a startup thread, and begins counting engine time in
 * interstitialCounter. loadResources and createScenes then build the art and the remaining scenes,
 * each raising a volatile flag when done, and prepareMainMenu fills the main menu. The volatile
 * currentSceneName records which scene is up, and the back key acts on it. updateBanner shows at
 * most one network banner, or else the home banner unless the overlay is up, and
 * performDelayedAction shows a full-screen ad only once enough engine time has passed.
 */
package com.privanex.weaponsounds;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;
import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.andengine.audio.sound.Sound;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.adt.io.in.IInputStreamOpener;

import consent.Form;
import interstitial.Interstitial;
import promo.HomeBanner;
import requests.RequestParams;
import services.ServiceClient;

/**
 * The game activity: splash, main menu, game, loading, settings and promo scenes, dialogs, ads,
 * consent, remote config and analytics.
 */
public class MainActivity extends SimpleBaseGameActivity {

    /** A condition that must hold before a start may go straight to the main menu. */
    interface StartCondition {
        boolean isMet();
    }

    /**
     * Camera space is 480 by 800 units, and every sprite position in this class uses these units;
     * for example, the home banner at y 725 with height 75 ends exactly at 800.
     */
    static final float CAMERA_WIDTH = 480;
    static final float CAMERA_HEIGHT = 800;
    /**
     * Name of the shared preferences file that onCreate reads and that savePreferences and
     * saveRateCountdown write.
     */
    static final String PREFERENCES = "weaponsounds";
    /**
     * Ad unit and game ids, handed as they stand to the ad libraries' load and initialize calls.
     */
    static final String GOOGLE_INTERSTITIAL_ID = "google-interstitial";
    static final String UNITY_GAME_ID = "unity-game";
    static final String YANDEX_INTERSTITIAL_ID = "yandex-interstitial";
    static final String YANDEX_BANNER_ID = "yandex-banner";

    final MainActivity thisActivity = this;
    /**
     * Bound to the main looper, so posted work runs on the UI thread whichever thread posts it;
     * positionBanner uses it to defer updateBanner.
     */
    final Handler uiHandler = new Handler(Looper.getMainLooper());
    Camera camera;
    VertexBufferObjectManager vertexBufferObjectManager;

    // Saved state
    int agreementState;
    int startState;
    boolean isRated;
    /**
     * The default of 3 is used only on a first start, because onCreate passes this field as the
     * fallback when no value is saved.
     */
    int rateDialogCountdown = 3;
    int consentState;
    /**
     * Index into objectList of the one visible sound button; applySelectedIndex sets it and saves
     * it.
     */
    int selectedIndex;
    /**
     * Highest valid selectedIndex: createScenes puts 11 buttons in objectList, at indices 0 to 10.
     */
    final int maxSelectedIndex = 10;

    // Start
    volatile boolean firstPartLoaded;
    /**
     * Volatile, so a write on a loading thread is seen by other threads. firstPartLoaded turns
     * true only at the end of loadResources and secondPartLoaded at the end of createScenes; a
     * missing asset leaves firstPartLoaded false.
     */
    volatile boolean secondPartLoaded;
    boolean startBlocked;
    StartCondition startCondition;
    /**
     * onKeyDown compares this by string, so every writer must use the same spelling, such as
     * mainMenuScene. Any other value makes back return to the menu instead of opening the menu
     * dialog.
     */
    volatile String currentSceneName = "splashScene";
    long sceneLoadTime;

    // Scenes and their art
    Scene splashScene;
    Scene mainMenuScene;
    Scene gameScene;
    Scene loadingScene;
    MenuOverlayScene settingsScene;
    Scene promoScene;
    /**
     * Starts hidden at (39, 250) and holds the app grid and its close button; while it is visible,
     * updateBanner hides every banner, the home banner included.
     */
    Entity overlay;
    HomeBanner homeBanner;
    /**
     * The 11 sound buttons, in the order of soundButtonRegions; a button's position in this list
     * is the selectedIndex that shows it.
     */
    ArrayList<TiledSprite> objectList;
    Font mainFont;
    Font dialogFont;
    TextureRegion logoRegion;
    TextureRegion startRegion;
    TextureRegion moreRegion;
    TextureRegion homeRegion;
    TextureRegion creditsRegion;
    TextureRegion dialogTextureRegion;
    TextureRegion promoTextureRegion;
    TextureRegion overlayBackgroundRegion;
    TextureRegion playButtonRegion;
    TextureRegion backButtonRegion;
    TextureRegion appGridRegion;
    TextureRegion closeRegion;
    TextureRegion prevRegion;
    TextureRegion nextRegion;
    TextureRegion settingsRegion;
    TiledTextureRegion[] soundButtonRegions;
    Sound soundA, soundE, soundI, soundM, soundS, soundW;
    Sound menuSound, exitSound, scoreSound, settingsSound, shopSound;

    // Rate prompt
    boolean showRateDialogInScene;
    String rateMessage;

    // Remote config and the values it sets
    FirebaseRemoteConfig remoteConfig;
    /**
     * Volatile so that a write on one thread is seen on others; remoteConfigCancelled is raised in
     * onDestroy.
     */
    volatile boolean remoteConfigFetched;
    volatile boolean remoteConfigFailed;
    volatile boolean remoteConfigCancelled;
    /**
     * Content rating passed to the Google interstitial load; applyConsentState lowers it to G for
     * consent state 3.
     */
    String maxAdContentRating = "T";
    /**
     * Milliseconds of engine time, counted in interstitialCounter, that must pass before
     * performDelayedAction shows a full-screen ad; 60000 is one minute.
     */
    long interstitialPeriod = 60000;
    /**
     * 0 makes the More button show the app grid overlay; any other value opens
     * moreButtonOtherValue as a URI.
     */
    int moreButtonMode;
    int homeInterstitialButtonMode;
    int homeInterstitialOfflineMode;
    int homeBannerOfflineMode;
    /**
     * First mode that openPromotedApp tries. A negative value starts at 0, and a value above 2
     * tries no mode at all.
     */
    int directButtonMode;
    /**
     * Address that the More button opens when moreButtonMode is not 0.
     */
    String moreButtonOtherValue = "https://example.com/apps";
    boolean showMyReviewWindow = true;
    int minimumRatingForReview = 4;
    /**
     * Copied into showRateDialogInScene each time prepareMainMenu runs.
     */
    boolean askForReviewDuringTheGame;

    // Consent and analytics
    ServiceClient consentInformation;
    Form loadedForm;
    FirebaseAnalytics firebaseAnalytics;

    // Ads
    long interstitialCounter;
    Interstitial interstitialAd;
    boolean interstitialReady;
    boolean videoAdsEnabled = true;
    boolean bannerAdsEnabled = true;
    boolean unityInitialized;
    boolean videoAdLoaded;
    BannerView unityBanner;
    boolean unityBannerReady;
    boolean primaryAdEnabled = true;
    boolean secondaryAdEnabled = true;
    boolean mixedAdsEnabled;
    boolean mixedPrimaryAd;
    boolean mixedSecondaryAd;
    boolean yandexInitialized;
    InterstitialAd yandexInterstitialAd;
    BannerAdView yandexBannerView;
    boolean yandexBannerLoaded;
    AdRequest bannerAdRequest;
    /**
     * Null until createPromoLayer first runs; ExitAppListener checks for null before it shows the
     * promo.
     */
    PromoLayer promoLayer;
    String promoConfig = "com.privanex.crazysounds";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Saved state is restored before super.onCreate, so the fields are set before the base
        // activity starts its engine callbacks.
        SharedPreferences preferences = getSharedPreferences(PREFERENCES, MODE_PRIVATE);
        agreementState = preferences.getInt("agreementState", 0);
        startState = preferences.getInt("startState", 0);
        isRated = preferences.getBoolean("isRated", false);
        rateDialogCountdown = preferences.getInt("rateDialogCountdown", rateDialogCountdown);
        consentState = preferences.getInt("consentState", 0);
        selectedIndex = preferences.getInt("selectedIndex", 0);
        super.onCreate(savedInstanceState);
        rateMessage = getString(R.string.rate_message);
        // Saves all state again and calls updateBanner, which changes nothing yet because no
        // banner, overlay or remote config exists at this point.
        applyConsentState();
    }

    @Override
    public EngineOptions onCreateEngineOptions() {
        camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
        return new EngineOptions(true, camera);
    }

    /** The splash's logo and what the promo needs from the start. */
    @Override
    public void onCreateResources() throws IOException {
        // Only the splash logo, the promo art and the main font load here; everything else waits
        // for loadResources.
        logoRegion = new TextureRegion(new BitmapTexture(new AdsListener(this)));
        promoTextureRegion = new TextureRegion(new BitmapTexture(new AdViewListener(this)));
        mainFont = new Font(Typeface.DEFAULT_BOLD, 32, Color.WHITE);
    }

    @Override
    public Scene onCreateScene() {
        splashScene = new Scene();
        splashScene.setBackground(new Background(0, 0, 0));
        splashScene.attachChild(new Sprite(90, 250, logoRegion, getVertexBufferObjectManager()));
        // The timer has no auto-reset, so it fires once, after one second of engine time.
        mEngine.registerUpdateHandler(new TimerHandler(1.0f, new StartupTimerCallback(this)));
        // Game time counts towards the next full-screen ad.
        mEngine.registerUpdateHandler(new IUpdateHandler() {
            @Override
            public void onUpdate(float pSecondsElapsed) {
                // pSecondsElapsed is the seconds since the last update; a 0.0165 s frame adds 16,
                // because the cast drops the fraction. Updates only run while the engine runs, so
                // time spent with the engine stopped adds nothing.
                interstitialCounter += (long) (pSecondsElapsed * 1000);
            }

            @Override
            public void reset() {
            }
        });
        // Startup work runs on its own thread while the splash scene returned below is shown.
        new StartupThread(this).start();
        return splashScene;
    }

    @Override
    protected void onPause() {
        // Saving on every pause keeps the state if the process is later killed.
        savePreferences();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Raised so that any code checking remoteConfigCancelled can see that the activity is
        // gone.
        remoteConfigCancelled = true;
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Until the main menu exists, during the splash and the first load, back keeps the base
        // activity's handling.
        if (keyCode != KeyEvent.KEYCODE_BACK || mainMenuScene == null) {
            return super.onKeyDown(keyCode, event);
        }
        // On the menu, back opens the menu dialog; on any other scene it returns to the menu. In
        // both cases the key is consumed.
        if (currentSceneName.equals("mainMenuScene")) {
            showMenuDialog();
        } else {
            mEngine.setScene(mainMenuScene);
            currentSceneName = "mainMenuScene";
        }
        return true;
    }

    // ---- Saved state

    void savePreferences() {
        // apply writes in the background, so calling this from onPause or from applySelectedIndex
        // does not block on disk.
        getSharedPreferences(PREFERENCES, MODE_PRIVATE).edit()
                .putInt("agreementState", agreementState)
                .putInt("startState", startState)
                .putBoolean("isRated", isRated)
                .putInt("rateDialogCountdown", rateDialogCountdown)
                .putInt("consentState", consentState)
                .putInt("selectedIndex", selectedIndex)
                .apply();
    }

    void saveRateCountdown() {
        // Writes only the countdown and leaves the other saved keys as they were last saved.
        getSharedPreferences(PREFERENCES, MODE_PRIVATE).edit()
                .putInt("rateDialogCountdown", rateDialogCountdown).apply();
    }

    // ---- Start

    private TextureRegion loadRegion(IInputStreamOpener opener) throws IOException {
        return new TextureRegion(new BitmapTexture(opener));
    }

    private TextureRegion loadAsset(String name) throws IOException {
        // The asset path is gfx/<name>.png; for example, loadAsset("play") opens gfx/play.png.
        return loadRegion(() -> getAssets().open("gfx/" + name + ".png"));
    }

    void loadResources() {
        try {
            startRegion = loadRegion(new StartImageOpener(this));
            moreRegion = loadRegion(new MoreImageOpener(this));
            homeRegion = loadRegion(new HomeImageCallback(this));
            creditsRegion = loadRegion(new CreditsImageOpener(this));
            dialogTextureRegion = loadRegion(new ShareImageCallback(this));
            overlayBackgroundRegion = loadAsset("overlay");
            playButtonRegion = loadAsset("play");
            backButtonRegion = loadAsset("back");
            appGridRegion = loadAsset("apps");
            closeRegion = loadAsset("close");
            prevRegion = loadAsset("prev");
            nextRegion = loadAsset("next");
            settingsRegion = loadAsset("settings");
            // This order fixes the index of each region, and createScenes relies on it: r[0] is
            // button_a and r[10] is button_shop.
            String[] buttons = {"a", "e", "i", "m", "s", "w", "menu", "exit", "score", "settings", "shop"};
            soundButtonRegions = new TiledTextureRegion[buttons.length];
            for (int i = 0; i < buttons.length; i++) {
                // A final copy of the path is made on each pass so the lambda captures that pass's
                // name and not the changing loop index.
                final String path = "gfx/button_" + buttons[i] + ".png";
                soundButtonRegions[i] = new TiledTextureRegion(new BitmapTexture(() -> getAssets().open(path)), 1, 1);
            }
            dialogFont = new Font(Typeface.DEFAULT, 28, Color.BLACK);
            soundA = new Sound(this, "sfx/a.wav");
            soundE = new Sound(this, "sfx/e.wav");
            soundI = new Sound(this, "sfx/i.wav");
            soundM = new Sound(this, "sfx/m.wav");
            soundS = new Sound(this, "sfx/s.wav");
            soundW = new Sound(this, "sfx/w.wav");
            menuSound = new Sound(this, "sfx/menu.wav");
            exitSound = new Sound(this, "sfx/exit.wav");
            scoreSound = new Sound(this, "sfx/score.wav");
            settingsSound = new Sound(this, "sfx/settings.wav");
            shopSound = new Sound(this, "sfx/shop.wav");
        } catch (IOException e) {
            // A missing asset ends the load with an unchecked exception, and firstPartLoaded stays
            // false.
            throw new IllegalStateException("Missing asset", e);
        }
        // Set only after every region, font and sound above exists.
        firstPartLoaded = true;
    }

    /**
     * loadResources must run first, because this reads soundButtonRegions and the other regions it
     * sets.
     */
    void createScenes() {
        VertexBufferObjectManager vbom = vertexBufferObjectManager;
        mainMenuScene = new Scene();
        mainMenuScene.setBackground(new Background(0.1f, 0.1f, 0.3f));

        gameScene = new Scene();
        gameScene.setBackground(new Background(0.2f, 0.2f, 0.2f));
        TiledTextureRegion[] r = soundButtonRegions;
        // All 11 buttons share one 400 by 400 box at (40, 150), and applySelectedIndex keeps just
        // one of them visible.
        objectList.add(new ButtonSoundSpriteA(this, 40, 150, 400, 400, r[0], vbom));
        objectList.add(new ButtonSoundSpriteE(this, 40, 150, 400, 400, r[1], vbom));
        objectList.add(new ButtonSoundSpriteI(this, 40, 150, 400, 400, r[2], vbom));
        objectList.add(new ButtonSoundSpriteM(this, 40, 150, 400, 400, r[3], vbom));
        objectList.add(new ButtonSoundSpriteS(this, 40, 150, 400, 400, r[4], vbom));
        objectList.add(new ButtonSoundSpriteW(this, 40, 150, 400, 400, r[5], vbom));
        objectList.add(new MenuSoundButton(this, 40, 150, 400, 400, r[6], vbom));
        objectList.add(new ExitSoundButton(this, 40, 150, 400, 400, r[7], vbom));
        objectList.add(new ScoreSoundButton(this, 40, 150, 400, 400, r[8], vbom));
        objectList.add(new SettingsSoundButton(this, 40, 150, 400, 400, r[9], vbom));
        objectList.add(new ShopSoundButton(this, 40, 150, 400, 400, r[10], vbom));
        for (TiledSprite button : objectList) {
            gameScene.attachChild(button);
            gameScene.registerTouchArea(button);
        }
        // The previous, settings and next buttons sit at x 10, 205 and 316.875, in camera units.
        Sprite decrement = new DecrementSprite(this, 10, prevRegion, vbom);
        Sprite settings = new SettingsButtonSprite(this, 205, settingsRegion, vbom);
        Sprite increment = new IncrementSprite(this, 316.875f, nextRegion, vbom);
        for (Sprite sprite : new Sprite[]{decrement, settings, increment}) {
            gameScene.attachChild(sprite);
            gameScene.registerTouchArea(sprite);
        }

        loadingScene = new Scene();
        loadingScene.setBackground(new Background(0, 0, 0));
        loadingScene.attachChild(new Sprite(90, 350, creditsRegion, vbom));

        settingsScene = new MenuOverlayScene(this);

        // Children of the overlay are placed relative to it, so the close sprite's -70 puts it at
        // y 180 on screen, above the overlay's top at 250.
        overlay = new Entity(39, 250);
        overlay.setVisible(false);
        overlay.attachChild(new AppGridSprite(this, appGridRegion, vbom));
        overlay.attachChild(new CloseOverlaySprite(this, 342, -70, 60, 60, closeRegion, vbom));
        // Bottom strip of the camera, full width: y 725 plus height 75 reaches 800.
        homeBanner = new HomeBanner(0, 725, 480, 75, homeRegion, vbom);
        homeBanner.setOfflineMode(homeBannerOfflineMode);
        // Set last, once every scene, the overlay and the home banner exist.
        secondPartLoaded = true;
    }

    /** Places the main menu's sprites; the overlay's come last so they take touches first. */
    static void prepareMainMenu(MainActivity activity) {
        Scene scene = activity.mainMenuScene;
        VertexBufferObjectManager vbom = activity.vertexBufferObjectManager;
        Sprite start = new ButtonSprite(activity, 215, 300, activity.startRegion, vbom);
        Sprite more = new MoreButtonSprite(activity, 15, 420, activity.moreRegion, vbom);
        for (Sprite sprite : new Sprite[]{start, more}) {
            scene.attachChild(sprite);
            scene.registerTouchArea(sprite);
        }
        // The banner is attached before the overlay, so the overlay draws over it.
        scene.attachChild(activity.homeBanner);
        scene.attachChild(activity.overlay);
        // Each child of the overlay is cast to Sprite, so any child added to the overlay must be a
        // Sprite.
        for (int i = 0; i < activity.overlay.getChildCount(); i++) {
            scene.registerTouchArea((Sprite) activity.overlay.getChildByIndex(i));
        }
        // Restores the saved button choice, which also saves all state again.
        activity.applySelectedIndex(activity.selectedIndex);
        activity.updateBanner();
        // A later start's rate prompt is chosen right after this, from the config fetched so far.
        activity.showRateDialogInScene = activity.askForReviewDuringTheGame;
    }

    static void applyRemoteConfig(MainActivity activity) {
        activity.homeBanner.setOfflineMode(activity.homeBannerOfflineMode);
        activity.updateBanner();
        // With agreementState 0 the info dialog shows; any other value goes straight on with the
        // start.
        if (activity.agreementState == 0) {
            new InfoDialog(activity).showDialog();
        } else {
            activity.continueAfterAgreement();
        }
    }

    void continueAfterAgreement() {
        // startState 1 is saved at once, before the wait for the engine begins.
        startState = 1;
        savePreferences();
        new WaitForEngineThread(this).start();
    }

    /** May run on any thread. */
    void onMainMenuShown() {
        currentSceneName = "mainMenuScene";
        // The scene name is set right away, while the engine start and banner update go through
        // runOnUiThread; this is why callers may run on any thread.
        runOnUiThread(() -> {
            mEngine.start();
            updateBanner();
        });
    }

    void pauseScene() {
        // Stopping the engine also halts the updates that grow interstitialCounter.
        mEngine.stop();
    }

    void enableMainMenu() {
        mEngine.setScene(mainMenuScene);
        mEngine.start();
    }

    // ---- Main menu

    int onMoreButtonClicked() {
        // Returns the mode so the caller can tell which branch ran.
        if (moreButtonMode == 0) {
            setOverlayVisible(true);
            updateBanner();
        } else {
            openUri(moreButtonOtherValue);
        }
        return moreButtonMode;
    }

    void setOverlayVisible(boolean visible) {
        overlay.setVisible(visible);
    }

    void onOverlayClosed() {
        trackEvent("overlay_closed");
    }

    /**
     * Opens the app (mode 0), its store app page (1) or its web store page (2), starting from
     * directButtonMode; returns the mode used, or -4 when none opened it.
     */
    int openPromotedApp(String pkg) {
        // Example: directButtonMode 1 skips launching the installed app and tries the store app
        // link, then the web page. The method returns -4 when every intent it tried was null or
        // failed to start.
        for (int mode = Math.max(directButtonMode, 0); mode <= 2; mode++) {
            // For mode 0, getLaunchIntentForPackage gives null when the package has no launch
            // intent, and the loop moves on to the next mode.
            Intent intent = mode == 0 ? getPackageManager().getLaunchIntentForPackage(pkg)
                    : new Intent(Intent.ACTION_VIEW, storeUri(pkg, mode == 2));
            if (intent != null && startIntent(intent)) {
                return mode;
            }
        }
        return -4;
    }

    void openStorePage(String pkg) {
        // Tries the store app link first and falls back to the web page only when that start
        // fails.
        if (!startIntent(new Intent(Intent.ACTION_VIEW, storeUri(pkg, false)))) {
            startIntent(new Intent(Intent.ACTION_VIEW, storeUri(pkg, true)));
        }
    }

    private static Uri storeUri(String pkg, boolean web) {
        // With web true this gives the https details page, and with web false the market scheme;
        // the package is appended as it stands.
        return Uri.parse((web ? "https://play.google.com/store/apps/details?id=" : "market://details?id=") + pkg);
    }

    private void openUri(String uri) {
        startIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
    }

    private boolean startIntent(Intent intent) {
        try {
            // Any exception, such as no activity able to handle the intent, becomes false instead
            // of crashing.
            startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    // ---- Game

    void prepareGameScene() {
        applySelectedIndex(selectedIndex);
    }

    /** May run on any thread. */
    void showGameScene() {
        mEngine.setScene(gameScene);
        currentSceneName = "gameScene";
    }

    /** Shows sound button i alone and keeps the choice for the next start. */
    void applySelectedIndex(int i) {
        // There is no range check, so an i outside 0 to objectList.size() - 1 leaves every button
        // hidden; every call also saves all state.
        selectedIndex = i;
        for (int j = 0; j < objectList.size(); j++) {
            objectList.get(j).setVisible(j == i);
        }
        savePreferences();
    }

    void showSettings(boolean show) {
        // Hiding the settings always goes to the game scene, whichever scene was shown before.
        mEngine.setScene(show ? settingsScene : gameScene);
        currentSceneName = show ? "settingsScene" : "gameScene";
    }

    // ---- Dialogs

    void showMenuDialog() {
        // The button listeners receive the holder before the dialog exists, and they read
        // holder.dialog later, once it is filled in below.
        DialogHolder holder = new DialogHolder(this);
        LinearLayout buttons = new LinearLayout(this);
        buttons.setOrientation(LinearLayout.VERTICAL);
        addMenuButton(buttons, R.string.menu_info, new ShowInfoClickListener(holder));
        addMenuButton(buttons, R.string.menu_privacy, new MenuClickListener(holder));
        addMenuButton(buttons, R.string.menu_website, new OpenLinkClickListener(holder));
        addMenuButton(buttons, R.string.menu_feedback, new FeedbackClickListener(holder));
        addMenuButton(buttons, R.string.exit_app, new DismissClickListener(holder));
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.menu_title);
        builder.setView(buttons);
        builder.setOnDismissListener(new DialogDismissListener(holder));
        // The engine stops while the dialog is up, so game time does not count towards the next
        // full-screen ad.
        pauseScene();
        currentSceneName = "alertDialogScene";
        holder.dialog = builder.create();
        holder.dialog.show();
    }

    private void addMenuButton(LinearLayout buttons, int text, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(listener);
        buttons.addView(button);
    }

    boolean canShowRateDialog() {
        return showMyReviewWindow;
    }

    void submitReport(String email, String message) {
        // A mailto intent to the feedback address; the user's email follows the message after two
        // line breaks.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.feedback_email)));
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.menu_feedback));
        intent.putExtra(Intent.EXTRA_TEXT, message + "\n\n" + email);
        startIntent(intent);
        // Returns to the main menu whether or not a mail app opened.
        closeReportDialog(this);
    }

    static void closeReportDialog(MainActivity activity) {
        activity.enableMainMenu();
        activity.currentSceneName = "mainMenuScene";
    }

    // ---- Consent, analytics

    void updateConsent() {
        consentInformation = ServiceClient.getInstance(this);
        consentInformation.requestHandler().request(this, new RequestParams());
        // Only status 2 loads the consent form; every other status leaves it unloaded.
        if (consentInformation.getConsentStatus() == 2) {
            Form.load(this, new HomeImageCallback(this), new AdsListener(this));
        }
    }

    void handleFormLoaded() {
        // loadedForm must already be set when this runs.
        loadedForm.show(this, new ConsentAcceptCallback(this));
    }

    void handleFormFailed() {
        Log.d("MYLOG", "consent form failed; ads stay off");
    }

    /** Consent state 3 is a child: rating G, and no banner unless the config allows it. */
    void applyConsentState() {
        // Only state 3 lowers the rating; other states leave it as it is.
        if (consentState == 3) {
            maxAdContentRating = "G";
        }
        savePreferences();
        updateBanner();
    }

    void trackEvent(String name) {
        // A hit map with type event, category app and the given name as its action.
        HashMap<String, String> hit = new HashMap<>();
        hit.put("&t", "event");
        hit.put("&ec", "app");
        hit.put("&ea", name);
        ((MyApplication) getApplication()).getTracker(TrackerType.APP_TRACKER).send(hit);
    }

    void logEvent(String name, String value) {
        // The event is dropped without notice when analytics has not been set up.
        if (firebaseAnalytics != null) {
            Bundle params = new Bundle();
            params.putString("value", value);
            firebaseAnalytics.logEvent(name, params);
        }
    }

    // ---- Ads

    void initializeAds() {
        MobileAds.initialize(this, new AdsInitListener(this));
    }

    void loadInterstitialAd() {
        // maxAdContentRating is read at load time, so a consent change only affects later loads.
        Interstitial.load(this, GOOGLE_INTERSTITIAL_ID, maxAdContentRating, new AdShowCallback(this));
    }

    void onInterstitialLoaded() {
        Log.d("MYLOG", "interstitial loaded");
    }

    void onInterstitialFailed() {
        interstitialReady = false;
    }

    void loadSecondaryAds() {
        UnityAds.initialize(this, UNITY_GAME_ID, false, new AdsListener(this));
        com.yandex.mobile.ads.common.MobileAds.initialize(this, new AdsListener2(this));
    }

    void loadVideoAd() {
        UnityAds.load("video", new AdLoadListener(this));
    }

    void onVideoAdFailed() {
        videoAdLoaded = false;
    }

    void onUnityInitFailed() {
        unityInitialized = false;
    }

    void onUnityAdFinished() {
        videoAdLoaded = false;
    }

    /** The shown video is gone; the next one loads. */
    void releaseUnityAd() {
        // Reloads only while video ads are enabled.
        if (videoAdsEnabled) {
            loadVideoAd();
        }
    }

    void loadBannerAd() {
        // A 320 by 50 banner. It is not on screen until layoutBanner adds it and updateBanner
        // makes it visible.
        unityBanner = new BannerView(this, "banner", new UnityBannerSize(320, 50));
        unityBanner.setListener(new AdsListener(this));
        unityBanner.load();
    }

    void onBannerReady() {
        unityBannerReady = true;
    }

    void onBannerUnavailable() {
        unityBannerReady = false;
        updateBanner();
    }

    static void layoutBanner(MainActivity activity) {
        activity.addBannerView(activity.unityBanner);
        activity.updateBanner();
    }

    private void addBannerView(View banner) {
        // A view is added only once: a banner that already has a parent stays where it is.
        if (banner.getParent() == null) {
            addContentView(banner, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        }
    }

    void onAdsInitialized() {
        yandexInitialized = true;
    }

    void loadPrimaryAd() {
        // Each load uses a new loader with its own listener.
        InterstitialAdLoader loader = new InterstitialAdLoader(this);
        loader.setAdLoadListener(new InterstitialLoadListener(this));
        loader.loadAd(new AdRequestConfiguration.Builder(YANDEX_INTERSTITIAL_ID).build());
    }

    void setInterstitialEventListener() {
        yandexInterstitialAd.setAdEventListener(new AdViewListener(this));
    }

    static void onInterstitialDismissed(MainActivity activity) {
        // Dismissing the ad starts the next load, so a fresh ad can be ready for the next turn.
        activity.loadPrimaryAd();
    }

    void buildBannerAdRequest() {
        bannerAdRequest = new AdRequest.Builder().build();
    }

    void loadSecondaryAd() {
        yandexBannerView = new BannerAdView(this);
        yandexBannerView.setAdUnitId(YANDEX_BANNER_ID);
        yandexBannerView.setAdSize(BannerAdSize.stickySize(this, 320));
        yandexBannerView.setBannerAdEventListener(new BannerAdListener(this));
        // The request is built once and reused for every later banner load.
        if (bannerAdRequest == null) {
            buildBannerAdRequest();
        }
        yandexBannerView.loadAd(bannerAdRequest);
    }

    /** Puts the loaded banner at the bottom; it shows once updateBanner runs after this setup. */
    void positionBanner() {
        addBannerView(yandexBannerView);
        yandexBannerLoaded = true;
        // Posted instead of called directly, so the visibility update runs on the UI thread after
        // the current work finishes.
        uiHandler.post(this::updateBanner);
    }

    static void setBannerDarkMode(MainActivity activity) {
        // Only the night bits of uiMode are kept: night mode gives black, and any other mode gives
        // white.
        int night = activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        activity.yandexBannerView.setBackgroundColor(night == Configuration.UI_MODE_NIGHT_YES ? Color.BLACK : Color.WHITE);
    }

    /**
     * One banner at a time: the Unity one, else the Yandex one, else the home banner; none of the
     * network banners while the overlay is up or for a child when the config says so.
     */
    void updateBanner() {
        boolean overlayShown = overlay != null && overlay.isVisible();
        // Before remote config exists, a child still gets network banners; once it exists,
        // show_banner_for_children decides.
        boolean childBlocked = consentState == 3 && remoteConfig != null
                && !remoteConfig.getBoolean("show_banner_for_children");
        boolean allowed = !overlayShown && !childBlocked;
        boolean unityShown = allowed && unityBannerReady && unityBanner != null;
        boolean yandexShown = allowed && !unityShown && yandexBannerLoaded && yandexBannerView != null && !isDestroyed();
        if (unityBanner != null) {
            unityBanner.setVisibility(unityShown ? View.VISIBLE : View.GONE);
        }
        if (yandexBannerView != null) {
            yandexBannerView.setVisibility(yandexShown ? View.VISIBLE : View.GONE);
        }
        if (homeBanner != null) {
            // Example: with the overlay hidden, the Unity banner not ready and the Yandex banner
            // loaded, yandexShown is true and the home banner hides.
            homeBanner.setVisible(!overlayShown && !unityShown && !yandexShown);
        }
    }

    /** Shows the due full-screen ad: Google's, else Yandex's, else the Unity video. */
    static void performDelayedAction(MainActivity activity) {
        // Example: with the 60000 default, 45000 counted ms shows nothing, while 61000 picks the
        // first ad that is available.
        if (activity.interstitialCounter < activity.interstitialPeriod) {
            return;
        }
        // Google's ad needs both the object and the ready flag, while Yandex's needs only the
        // object.
        if (activity.interstitialAd != null && activity.interstitialReady) {
            activity.runOnUiThread(new SaveEngineTask(activity));
        } else if (activity.yandexInterstitialAd != null) {
            activity.yandexInterstitialAd.show(activity);
        } else if (activity.videoAdLoaded) {
            activity.runOnUiThread(new ShowVideoAdTask(activity));
        }
    }

    /** The promo layer lives on the camera's HUD, above every scene. */
    void createPromoLayer() {
        // Later calls do nothing, so the HUD and the promo scene are built only once.
        if (promoLayer == null) {
            promoLayer = new PromoLayer(this);
            promoLayer.promoView.setHomeInterstitialButtonMode(homeInterstitialButtonMode);
            promoLayer.promoView.setHomeInterstitialOfflineMode(homeInterstitialOfflineMode);
            Scene promoHud = new Scene();
            promoHud.attachChild(promoLayer);
            promoHud.registerTouchArea(promoLayer.promoView);
            // The HUD draws over whichever scene is set, so the promo layer stays above every
            // scene.
            camera.setHUD(promoHud);
            promoScene = new Scene();
            promoScene.setBackground(new Background(0, 0, 0));
        }
    }

    /** The promo is used up once closed; the next one loads. */
    void onPromoAdDismissed() {
        // promoLayer must already exist when this runs.
        promoLayer.promoView.loadAd();
    }
}
