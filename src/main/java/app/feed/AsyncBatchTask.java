/*
 * Queues one host for an asynchronous batch refresh in either the HTTPDNS or the proc state of the
 * shared environment. Once enough hosts are pending, it runs one batched lookup over all of them.
 * The chosen ResolveState is shared with other tasks, so its sentHosts and pendingHosts lists
 * carry the deduplication state from one run to the next.
 */
package app.feed;

/**
 * 收集需要刷新的 host，达到阈值后发起一次异步批量请求
 */
public final class AsyncBatchTask extends TimedTask {

    public DnsRecord result;
    public boolean useHttpDns;
    public AppEnvironment manager;

    public AsyncBatchTask(AppEnvironment manager,
                          boolean useHttpDns,
                          final DnsRecord result) {
        this.manager = manager;
        this.useHttpDns = useHttpDns;
        this.result = result;
    }
    @Override
    public final void run() {
        final ResolveState state;
        if (useHttpDns) {
            state = manager.httpDnsState;
        }
        else {
            state = manager.procState;
        }
        if (state.source == DnsSource.SOURCE_PROC && !manager.config.procAllowed.get()) {
            // 未开启 proc 批量请求
            return;
        }
        if (!state.sentHosts.isEmpty()) {
            // 已经请求过
            return;
        }
        if (state.pendingHosts.contains(result.host)) {
            // 此前已经被 mark 过需要异步刷新
            return;
        }
        state.pendingHosts.add(result.host);
        // Example: with a threshold of 3, the first two distinct hosts are only queued, and the
        // third one triggers the batch.
        if (state.pendingHosts.size() < manager.config.batchThreshold.get()) {
            // 未达到阈值
            return;
        }
        final DnsLookupTask task = new DnsLookupTask(
                useHttpDns ? LookupMode.HTTPDNS : LookupMode.PROC,
                state.pendingHosts,
                CacheState.CACHE_ASYNC_BATCH,
                manager.config,
                manager.cache,
                manager,
                false,
                true
        );
        // The lookup runs synchronously on this thread, and the lists are rotated only after it
        // returns.
        task.run();
        // 标记当次单独的请求和批量的请求都已进行过。
        state.sentHosts.clear();
        // pendingHosts moves into sentHosts, so later runs return early at the sentHosts check for
        // as long as that list is non-empty.
        state.sentHosts.addAll(state.pendingHosts);
        state.pendingHosts.clear();
    }
}
