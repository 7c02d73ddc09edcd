package app.feed;

import com.bytedance.lynx.hybrid.CleanCacheTiming;

/**
 * clean cache config
 */
public final class CleanCacheConfig {
    /**
     * Defaults to WHEN_MATCH_VIEW. Each SparkRuntimeContext gets its own instance.
     */
    public CleanCacheTiming cleanCacheTiming = CleanCacheTiming.WHEN_MATCH_VIEW;
}
