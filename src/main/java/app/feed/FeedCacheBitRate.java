package app.feed;

public final class FeedCacheBitRate {
    /**
     * Setting value 1 means low and 2 means high. The default 0 is neither.
     */
    public static boolean isLowBitRate() {
        ConfigManager2.getInstance();
        return ConfigManager2.getInt(true, "feed_cache_bit_rate", 0) == 1;
    }
    public static boolean isHighBitRate() {
        ConfigManager2.getInstance();
        return ConfigManager2.getInt(true, "feed_cache_bit_rate", 0) == 2;
    }
}
