/*
 * Timed task that starts a background lookup for one record's host unless that host has already
 * been sent. The record's source picks the HTTPDNS or PROC resolve state. The host then moves from
 * the pending set to the host buffer. A lookup for that single host is then submitted to the
 * HTTPDNS_IO executor, tagged as an async single fetch.
 */
package app.feed;

import java.util.Collections;

public final class AsyncSingleDnsTask extends TimedTask {
    public DnsCache manager;
    public DnsRecord record;

    public AsyncSingleDnsTask(DnsCache manager, long delayMs, DnsRecord record) {
        super(delayMs, 0L);
        this.manager = manager;
        this.record = record;
    }

    @Override
    public final void run() {
        AppEnvironment env = this.manager.appEnvironment;
        String host = this.record.host;
        // Every source other than HTTPDNS takes the PROC path, both for the state and for the
        // lookup mode.
        boolean isHttpdns = this.record.source == DnsSource.SOURCE_HTTPDNS;
        ResolveState state = isHttpdns ? env.httpDnsState : env.procState;
        if (!state.sentHosts.contains(host)) {
            state.pendingHosts.remove(host);
            state.hostBuffer.add(host);
            DnsLookupTask task = new DnsLookupTask(isHttpdns ? LookupMode.HTTPDNS : LookupMode.PROC, Collections.singletonList(host), CacheState.CACHE_ASYNC_SINGLE, env.config, env.cache, env, false, false);
            ExecutorTypePoolExecutor.getInstance(ExecutorType.HTTPDNS_IO).submit(task);
        }

    }
}
