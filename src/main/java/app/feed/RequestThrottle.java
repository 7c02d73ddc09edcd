package app.feed;

import android.os.SystemClock;

public final class RequestThrottle {
    public static volatile String cachedHost;
    public static volatile long lastRefreshTime;
    /**
     * The permit a call matched by CookieManagerInit.requestFilter must hold while it runs
     * (HttpCall): one, so such calls go out one at a time, in arrival order.
     */
    public static final java.util.concurrent.Semaphore instance = new java.util.concurrent.Semaphore(1, true);

    public static void refresh() {
        // Skips the refresh within 300000 ms (five minutes) of lastRefreshTime. This method does
        // not update that time.
        if (SystemClock.elapsedRealtime() - lastRefreshTime < 300000) {
            return;
        }
        VideoEngineBackgroundExecutor.execute(new HostRefreshTask());
    }
}
