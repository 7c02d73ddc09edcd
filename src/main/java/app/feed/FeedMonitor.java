package app.feed;

import java.util.Map;

/** Reports how the feed got its data (monitor scene scene_feed_data) with the feed data metrics. */
public final class FeedMonitor {
    private FeedMonitor() {
    }

    public static void report(Map<String, ?> metrics) {
        DataCacheReporter.report(metrics);
    }
}
