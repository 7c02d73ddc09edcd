package app.feed;

import android.os.SystemClock;

public final class RequestThrottle {
    public static volatile String cachedHost;
    public static volatile long lastRefreshTime;

    public static void refresh() {
        // Skips the refresh within 300000 ms (five minutes) of lastRefreshTime. This method does
        // not update that time.
        if (SystemClock.elapsedRealtime() - lastRefreshTime < 300000) {
            return;
        }
        TaskExecutor7.execute(new HostRefreshTask());
    }
}
