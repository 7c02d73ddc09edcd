/*
 * Ends a timing started elsewhere by clearing startTime; calling it while startTime is 0 throws.
 */
package app.feed;

import android.os.SystemClock;

public final class StartupTimer {
    public static long startTime = 0;

    public static void endTiming() {
        if (startTime == 0) {
            throw new RuntimeException("");
        }
        SystemClock.elapsedRealtime();
        startTime = 0;
    }
}
