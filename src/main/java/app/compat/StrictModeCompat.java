/*
 * Turns on resource-mismatch detection on a StrictMode thread-policy builder that the caller
 * supplies and later builds.
 */
package app.compat;

import android.os.StrictMode;

public final class StrictModeCompat {
    public static void enableResourceMismatchDetection(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectResourceMismatches();
    }
}
