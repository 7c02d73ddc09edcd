package app.feed;

/** Switches of the feed cache. */
public final class FeedCacheSettings {
    private FeedCacheSettings() {
    }

    /**
     * Force-cache ("feed_cache_enable_mdl_downloading", an int key registered in the first commit's
     * settings; 0 when unset): at 1 videos still downloading count as cached too.
     */
    public static boolean isForceCache() {
        return ABTestManager.getInt(true, "feed_cache_enable_mdl_downloading", 0) == 1;
    }

    /**
     * Plain stand-in for the settings-server switch of the fast JSON parser for cached videos: its
     * key appears nowhere in the tree, so it answers its absent state (off).
     */
    public static boolean isFastJsonEnabled() {
        return false;
    }
}
