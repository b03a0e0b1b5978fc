// Stand-in for the Google ads SDK's interstitial ad: loads and shows (nothing drawn), calling back on the main looper.
package interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ads.LoadError;
import ads.ShowError;
import fullscreen.ContentCallback;

public class Interstitial {

    /** Test hook: when set, loads fail with "No fill". */
    public static boolean failLoads;

    private final String maxAdContentRating;
    private volatile ContentCallback contentCallback;
    private boolean shown;

    private Interstitial(String maxAdContentRating) {
        this.maxAdContentRating = maxAdContentRating;
    }

    /** Posts cb.onLoaded(a new ad), or cb.onLoadFailed when failLoads is set. */
    public static void load(Context context, String adUnitId, String maxAdContentRating, LoadCallback cb) {
        boolean fail = failLoads;
        post(() -> {
            if (fail) {
                cb.onLoadFailed(new LoadError(3, "No fill"));
            } else {
                cb.onLoaded(new Interstitial(maxAdContentRating));
            }
        });
    }

    public String getMaxAdContentRating() {
        return maxAdContentRating;
    }

    public void setContentCallback(ContentCallback callback) {
        contentCallback = callback;
    }

    /** Shows the ad once: posts onAdShown then onAdDismissed; a second show posts onAdFailedToShow. */
    public void show(Activity activity) {
        boolean again;
        synchronized (this) {
            again = shown;
            shown = true;
        }
        if (again) {
            post(() -> {
                ContentCallback cb = contentCallback;
                if (cb != null) {
                    cb.onAdFailedToShow(new ShowError(1, "Already shown"));
                }
            });
            return;
        }
        post(() -> {
            ContentCallback cb = contentCallback;
            if (cb != null) {
                cb.onAdShown();
            }
        });
        post(() -> {
            ContentCallback cb = contentCallback;
            if (cb != null) {
                cb.onAdDismissed();
            }
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
