package app.work;

import android.content.Context;
import android.os.PowerManager;

import androidx.work.z_2;

import com.yandex.mobile.ads.impl.O0_2;

import java.util.HashMap;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Contains useful helper methods for {@link android.os.PowerManager.WakeLock}.
 */

public final class WakeLocks {

    private static final String TAG = z_2.f("WakeLocks");

    // Wake locks created here, mapped to their tags; the wake locks are held as weak keys.
    private static final WeakHashMap wakeLocks = new WeakHashMap();

    /**
     * Entries are copied under the lock and logged from the copy, so the lock is not held while
     * logging. Only locks that are still held are reported.
     */
    public static void logHeldWakeLocks() {
        HashMap copy = new HashMap();

        synchronized (wakeLocks){
            copy.putAll(wakeLocks);
        }
        for (PowerManager.WakeLock wl : (Set<PowerManager.WakeLock>) copy.keySet()) {
            if (wl != null && wl.isHeld()) {
                String message = String.format("WakeLock held for %s", copy.get(wl));
                z_2.c().h(TAG, message);
            }
        }
    }

    /*
     * Creates a {@link android.os.PowerManager.WakeLock} with tag "WorkManager: {tag}"
     */
    public static PowerManager.WakeLock newWakeLock(Context context, String tag) {
        // The application context is used, and "power" is the PowerManager service name.
        PowerManager powerManager = (PowerManager)context.getApplicationContext()
                .getSystemService("power");
        String wakeLockTag = O0_2.a("WorkManager: ", tag);
        PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, wakeLockTag);
        synchronized (wakeLocks){
            // Registering the lock lets logHeldWakeLocks report it. The weak key does not keep the
            // lock alive.
            wakeLocks.put(wakeLock, wakeLockTag);
        }
        return wakeLock;
    }
}
