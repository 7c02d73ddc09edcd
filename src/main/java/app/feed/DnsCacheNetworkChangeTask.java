/*
 * Increments the cache's sequence counter on every run and compares the current network type with
 * the one stored in the cache. When they differ, it cancels the pending task of every cached
 * record on the HTTPDNS IO pool, then stores the new type.
 */
package app.feed;

import java.util.Map;

/**
 * 检测网络环境是否变化需要重置缓存刷新策略
 */
public final class DnsCacheNetworkChangeTask extends TimedTask {

    public AppEnvironment manager;

    public DnsCacheNetworkChangeTask(final AppEnvironment manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        final DnsCache cache = manager.cache;
        cache.sequence++;
        final NetworkType sim = NetworkTypeResolver.resolve(cache.netEnvironment.appEnvironment.getContext());
        if (cache.networkType != sim) {
            // 应该在批量请求队列和单次请求队列中剔除掉过期的请求
            for (final Map.Entry<DnsCacheKey, DnsRecord> entry: cache.cacheEntries.entrySet()) {
                if (null != entry) {
                    final DnsRecord task = entry.getValue();
                    if (null != task && null != task.pendingTask) {
                        ExecutorTypePoolExecutor.getInstance(ExecutorType.HTTPDNS_IO).cancel(task.pendingTask);
                    }
                }
            }
        }
        // The type is stored even when it is unchanged, so the next run compares against the
        // latest detected type.
        cache.networkType = sim;
    }
}
