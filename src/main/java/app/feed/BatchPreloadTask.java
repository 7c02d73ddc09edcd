/*
 * Runs one synchronous HTTPDNS batch lookup for the given host list under the preload cache state.
 * It then adds those hosts to the shared HTTPDNS sentHosts list, which makes AsyncBatchTask's
 * HTTPDNS path return early while that list is non-empty.
 */
package app.feed;

import java.util.List;

/**
 * 批量预请求 httpdns
 */
public final class BatchPreloadTask extends TimedTask {

    public List hosts;
    public AppEnvironment manager;

    public BatchPreloadTask(AppEnvironment manager, List hosts) {
        this.manager = manager;
        this.hosts = hosts;
    }

    @Override
    public final void run() {
        // 调用 httpdns 预请求
        final DnsLookupTask task = new DnsLookupTask(
                LookupMode.HTTPDNS,
                hosts,
                CacheState.CACHE_PRELOAD_BATCH,
                manager.config,
                manager.cache,
                manager,
                true,
                true
        );
        task.run();
        // 提前标记一次 httpdns 单次请求也已经预请求过
        manager.httpDnsState.sentHosts.addAll(hosts);
    }
}
