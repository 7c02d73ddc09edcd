package app.feed;

import java.util.Map;

/** Sends the feed data cache metrics as a "data_cache_monitor" event. */
public final class DataCacheReporter {
    private DataCacheReporter() {
    }

    public static void report(Map<String, ?> metrics) {
        EventAnalytics.sendEvent("data_cache_monitor", metrics);
    }

    /** With async, the event is sent from the shared thread pool instead of the calling thread. */
    public static void report(Map<String, ?> metrics, boolean async) {
        if (async) {
            AppContext2.threadPool.execute(() -> report(metrics));
        } else {
            report(metrics);
        }
    }
}
