/*
 * Caches usable HTTP DNS records when the status is 0, then reports the whole response to the
 * request's callback.
 */
package app.feed;

public final class HttpDnsResultTask extends TimedTask {
    public HttpDnsRequestTask task;

    public HttpDnsResultTask(HttpDnsRequestTask httpDnsRequestTask) {
        this.task = httpDnsRequestTask;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (this.task.response.status == 0) {
            for (ResolvedHostRecord entry : this.task.response.records) {
                if (entry.isUsable()) {
                    int ttl = entry.ttl;
                    int ttlOverride = this.task.netEnvironment.getTtlOverride(entry.host);
                    // An override only raises the TTL; e.g. ttl 30 with override 120 gives 120,
                    // while ttl 300 stays 300.
                    if (ttlOverride > 0) {
                        ttl = Math.max(ttl, ttlOverride);
                    }
                    this.task.cache.putCache(new DnsRecord(entry.host, entry.ipv4Addresses, entry.ipv6Addresses, ttl, DnsSource.SOURCE_HTTPDNS, 0), this.task.reason);
                }
            }
        }
        // Runs for any status, so failures are reported too.
        this.task.callback.onPrefetch(this.task.requestTime, this.task.startTime, this.task.response);
    }
}
