package app.feed;

/**
 * Feed cache switches: force-cache also counts videos still downloading as cached, and the fast
 * JSON parser reads cached videos (falling back to gson once it fails).
 */
public final class FeedCacheSettings {
    private static final LazyValue<Boolean> forceCache =
            LazyFactory.create(() -> ConfigManager2.getBoolean(false, "feed_cache_force_cache", false));
    private static final LazyValue<Boolean> fastJson =
            LazyFactory.create(() -> ConfigManager2.getBoolean(false, "feed_cache_fast_json", false));

    private FeedCacheSettings() {
    }

    public static boolean isForceCache() {
        return forceCache.getValue();
    }

    public static boolean isFastJsonEnabled() {
        return fastJson.getValue();
    }
}
