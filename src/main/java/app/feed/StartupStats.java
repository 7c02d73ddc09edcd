/*
 * Computes startup metrics: the milliseconds since start, plus 1 or 0 flags for a new user and for
 * an available device id.
 */
package app.feed;

import android.os.SystemClock;
import android.text.TextUtils;

public final class StartupStats {
    public static boolean coldStart;
    public static boolean didReady;

    public static long getElapsedSinceStart() {
        // Measured with uptimeMillis, which does not count deep sleep.
        return SystemClock.uptimeMillis() - ServiceHolder.instance.startTime;
    }

    public static int getColdStartFlag() {
        if (NewUserDetector.isNewUser()) {
            return 1;
        }
        return 0;
    }

    public static int getDidReadyFlag() {
        // An empty or null device id gives 0.
        return !TextUtils.isEmpty(AppLogCache.getDeviceId()) ? 1 : 0;
    }
}
