package app.feed;

import java.util.Map;

/**
 * Zero-video-view monitor: the feed steps report their data here; the session's values are merged
 * and saved to Keva under the session key, so a session that ends before a video plays can be
 * reported on a later launch (ZeroVideoStatsFlusher).
 */
public final class FeedDataReporter {
    public static final Object lock = new Object();
    /** The key of this session's record: the time the session started. */
    public static final long sessionId = System.currentTimeMillis();
    public static final long pendingTimestamp = sessionId;
    /** The report time of the last save written. */
    public static long lastSaved;
    public static final JsonParamsBuilder paramMap = new JsonParamsBuilder();

    public static boolean isEnabled() {
        return ZeroVideoViewSwitch.enabled;
    }

    /** Merges params into the session's values and saves them in the background; off when disabled. */
    public static void report(Map<String, ?> params) {
        if (!isEnabled()) {
            return;
        }
        synchronized (lock) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                paramMap.put(entry.getKey(), entry.getValue());
            }
        }
        ThreadPools.getExecutor().execute(new ReportSaveRunnable(System.currentTimeMillis()));
    }
}
