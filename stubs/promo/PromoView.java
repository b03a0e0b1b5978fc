// Stand-in for the app maker's shared library: PromoView, a full-screen cross-promotion card for the maker's other apps.
package promo;

import android.app.ActivityThread;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.TextureRegion;

public class PromoView extends Sprite {
    private static final String AD_NAME = "promo";
    private static final float CLOSE_CORNER = 80f;

    private final PromoListener listener;
    private volatile boolean loading;
    private volatile boolean loaded;
    private volatile boolean showing;
    private volatile int buttonMode;
    private volatile int offlineMode;

    /** config is the promoted package name. Hidden at first. */
    public PromoView(Font font, String config, TextureRegion region, Entity layer, PromoListener listener) {
        super(0, 0, 480, 800, region, null);
        this.listener = listener;
        attachChild(new Text(0, 0, font, config, null));
        setVisible(false);
    }

    /** Loads the card; the result is reported on the main looper. */
    public void loadAd() {
        loading = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            loading = false;
            if (offlineMode == 0 && isOffline()) {
                loaded = false;
                listener.onAdError(AD_NAME, "offline");
            } else {
                loaded = true;
                listener.onAdEvent(AD_NAME, "loaded");
            }
        });
    }

    public boolean isAdLoading() {
        return loading;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean isShowing() {
        return showing;
    }

    /** Shows the card, only when one is loaded. */
    public void show() {
        if (!loaded) {
            return;
        }
        setVisible(true);
        showing = true;
        listener.onAdEvent(AD_NAME, "shown");
    }

    /** Mode 0: a touch anywhere closes the card; else only a touch on the top-right corner. */
    @Override
    public boolean onAreaTouched(TouchEvent e, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        if (!showing) {
            return false;
        }
        if (e.isActionDown() && (buttonMode == 0
                || (pTouchAreaLocalX >= getWidth() - CLOSE_CORNER && pTouchAreaLocalY <= CLOSE_CORNER))) {
            listener.onAdClosed();
        }
        return true;
    }

    /** Hides the card; one promo per load. */
    public void handleAdClosed() {
        setVisible(false);
        showing = false;
        loaded = false;
        listener.onAdDismissed();
    }

    public void setHomeInterstitialButtonMode(int mode) {
        this.buttonMode = mode;
    }

    public void setHomeInterstitialOfflineMode(int mode) {
        this.offlineMode = mode;
    }

    /** No context is passed in, so the process's application is asked for the network state. */
    private static boolean isOffline() {
        Context app = ActivityThread.currentApplication();
        if (app == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info == null || !info.isConnected();
    }
}
