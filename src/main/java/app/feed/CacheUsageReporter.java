/*
 * Sends two 0/1 metrics, read from ColdBootState flags, to DataCacheReporter: whether cached feed
 * data was used and whether the cache was invalid. ColdBootState.runColdBootFeed submits the
 * shared INSTANCE to a thread pool.
 */
package app.feed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * 报告缓存使用信息，取自冷启动标记。
 */
public final class CacheUsageReporter<V> implements Callable<Object> {
    public static final CacheUsageReporter INSTANCE = new CacheUsageReporter();

    @Override
    public final Object call() {
        Map<String, Object> metrics = new LinkedHashMap<>();
        metrics.put("data_cache_is_used", ColdBootState.feedLoaded ? 1 : 0);
        metrics.put("data_no_cache_is_used", ColdBootState.cacheInvalid ? 1 : 0);
        DataCacheReporter.report(metrics, true);
        return Unit.INSTANCE;
    }
}
