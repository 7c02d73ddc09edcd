package app.feed;

import java.util.Map;

/**
 * Plain stand-in for the outside event log's feed data monitor event (the feed steps' metrics, by
 * monitor_scene): its name appears nowhere in the tree, so nothing is logged.
 */
public final class DataCacheReporter {
    private DataCacheReporter() {
    }

    public static void report(Map<String, ?> metrics) {
    }

    public static void report(Map<String, ?> metrics, boolean async) {
    }
}
