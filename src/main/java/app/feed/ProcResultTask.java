/*
 * Caches a successful system resolver result as a SOURCE_PROC record, then always reports the
 * result to the callback.
 */
package app.feed;

import java.util.List;

public final class ProcResultTask extends TimedTask {
    public List ipv4Results;
    public List ipv6Results;
    public LocalDnsResolveTask task;

    public ProcResultTask(LocalDnsResolveTask localDnsResolveTask, List ipv4, List ipv6) {
        this.task = localDnsResolveTask;
        this.ipv4Results = ipv4;
        this.ipv6Results = ipv6;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (this.task.errorCode == 0) {
            int defaultTtl = this.task.netEnvironment.defaultTtl.get();
            int ttlOverride = this.task.netEnvironment.getTtlOverride(this.task.host);
            // Example: default 60 and override 300 give 300; override 0 keeps 60.
            int ttl = ttlOverride > 0 ? Math.max(defaultTtl, ttlOverride) : defaultTtl;
            // A success with no addresses is still stored.
            this.task.cache.putCache(new DnsRecord(this.task.host, this.ipv4Results, this.ipv6Results, ttl, DnsSource.SOURCE_PROC, 0), this.task.cacheState);
        }
        // The callback receives false and SOURCE_UNKNOWN whatever the outcome.
        this.task.callback.onSingleDnsRequest(this.task.host, this.task.requestTime, this.task.startTime, this.task.errorCode, this.ipv4Results, this.ipv6Results, false, DnsSource.SOURCE_UNKNOWN);
    }
}
