package app.feed;

/**
 * Plain stand-in for the hybrid monitor SDK's per-container metrics store (categories and timing
 * points keyed by container id): that SDK is not in this build, so nothing is stored or sent.
 */
public final class MetricsStore {
    private MetricsStore() {
    }

    public static void putCategory(String containerId, String key, String value) {
    }

    public static void putTiming(String containerId, String key, long timestamp) {
    }
}
