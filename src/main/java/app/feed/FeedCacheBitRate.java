/*
 * Reads the feed_cache_bit_rate integer, default 0, where 1 means low, 2 means high and any other
 * value means neither.
 */
package app.feed;

public final class FeedCacheBitRate {
    public static boolean isLowBitRate() {
        LayeredConfigManager.getInstance();
        return LayeredConfigManager.getInt(true, "feed_cache_bit_rate", 0) == 1;
    }
    public static boolean isHighBitRate() {
        LayeredConfigManager.getInstance();
        return LayeredConfigManager.getInt(true, "feed_cache_bit_rate", 0) == 2;
    }
}
