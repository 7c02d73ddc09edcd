/*
 * Computes the feed cache expiry in milliseconds from the last report time, capped by the
 * configured maximum; with the smart-cache setting off it returns that maximum as is.
 */
package app.feed;

/**
 * 缓存过期时间计算：
 * - 开关打开时，lastReportTime 不足两天取两天，否则在小于最大缓存时长时向上取整到整天；结果不超过最大缓存时长。
 * - 否则使用配置的最大缓存时长。
 */
public final class CacheExpiryTime {
    public static long computeExpiryTime() {
        boolean smartCache = ((Boolean) FeedLazySettingThirteen.lazyValueTwo.getValue()).booleanValue();
        if (!smartCache) {
            return FeedLongSettingThree.getValue();
        }

        long maxCache = FeedLongSettingThree.getValue();
        long last = BootTimeState.lastReportTime + 0L;
        long expiry;
        // Example with a day of 86,400,000 ms and a 7-day maximum: last of 3.5 days gives 4 days,
        // last under 2 days gives 2 days, and last of 8 days gives 7 days.
        if (last >= 2 * 24 * 60 * 60 * 1000L) {
            expiry = 2 * 24 * 60 * 60 * 1000L <= last && maxCache > last
                    ? 24 * 60 * 60 * 1000L * (last / (24 * 60 * 60 * 1000L) + 1L)
                    : maxCache;
        } else {
            expiry = 2 * 24 * 60 * 60 * 1000L;
        }
        return Math.min(expiry, maxCache);
    }
}
