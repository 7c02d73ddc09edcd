package app.feed;

/**
 * When the user last left each item by pausing the feed page (uptime millis by item id).
 */
public final class WatchTimeTracker {
    public static final java.util.Map<String, Long> pausedAt = new java.util.concurrent.ConcurrentHashMap<>();

    public static void onPause(String aid) {
        pausedAt.put(aid, android.os.SystemClock.uptimeMillis());
    }

    private WatchTimeTracker() {
    }
}
