// Stand-in for the Unity Ads SDK's UnityAds: initialize, load and show placements (nothing drawn),
// calling back on the main looper.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class UnityAds {

    public enum UnityAdsInitializationError { INTERNAL_ERROR, INVALID_ARGUMENT }

    public enum UnityAdsLoadError { INITIALIZE_FAILED, NO_FILL }

    public enum UnityAdsShowError { NOT_INITIALIZED, NOT_READY }

    public enum UnityAdsShowCompletionState { SKIPPED, COMPLETED }

    /** Test hook: when set, initialization fails. */
    public static boolean failInit;
    /** Test hook: when set, loads fail with NO_FILL. */
    public static boolean failLoads;

    private static volatile boolean initialized;
    private static final Set<String> loaded = ConcurrentHashMap.newKeySet();

    /** Posts onInitializationComplete (marking the SDK initialized), or onInitializationFailed with failInit. */
    public static void initialize(Context context, String gameId, boolean testMode, IUnityAdsInitializationListener l) {
        boolean fail = failInit;
        post(() -> {
            if (fail) {
                if (l != null) {
                    l.onInitializationFailed(UnityAdsInitializationError.INTERNAL_ERROR, "Initialization failed");
                }
                return;
            }
            initialized = true;
            if (l != null) {
                l.onInitializationComplete();
            }
        });
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /** Posts the load result; a loaded placement is kept until it is shown. */
    public static void load(String placementId, IUnityAdsLoadListener l) {
        boolean fail = failLoads;
        post(() -> {
            if (!initialized) {
                if (l != null) {
                    l.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.INITIALIZE_FAILED, "Unity Ads is not initialized");
                }
            } else if (fail) {
                if (l != null) {
                    l.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.NO_FILL, "No fill");
                }
            } else {
                loaded.add(placementId);
                if (l != null) {
                    l.onUnityAdsAdLoaded(placementId);
                }
            }
        });
    }

    /** Shows a loaded placement once (start, then completed), else posts a NOT_READY failure. */
    public static void show(Activity activity, String placementId, UnityAdsShowOptions o, IUnityAdsShowListener l) {
        if (loaded.remove(placementId)) {
            post(() -> {
                if (l != null) {
                    l.onUnityAdsShowStart(placementId);
                }
            });
            post(() -> {
                if (l != null) {
                    l.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
                }
            });
        } else {
            post(() -> {
                if (l != null) {
                    l.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, "Placement " + placementId + " is not ready");
                }
            });
        }
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
