/*
 * One-shot timed task that calls loadConfigAsync on the cache with its stored config. It passes 0
 * where PeriodicCacheRefreshTask passes a period.
 */
package app.feed;

public final class CacheRefreshTask extends TimedTask {
    public DnsCache manager;
    public DnsConfig request;

    public CacheRefreshTask(DnsCache manager, long delayMs, DnsConfig request) {
        super(delayMs, 0L);
        this.manager = manager;
        this.request = request;
    }

    @Override
    public final void run() {
        this.manager.loadConfigAsync(this.request);
    }
}
