/*
 * Timed task that calls loadConfigAsync with its stored config. Unlike CacheRefreshTask, it passes
 * a period as well as a delay to TimedTask.
 */
package app.feed;

public final class PeriodicCacheRefreshTask extends TimedTask {
    public DnsCache manager;
    public DnsConfig request;

    public PeriodicCacheRefreshTask(DnsCache manager, long delayMs, long periodMs, DnsConfig request) {
        super(delayMs, periodMs);
        this.manager = manager;
        this.request = request;
    }

    @Override
    public final void run() {
        this.manager.loadConfigAsync(this.request);
    }
}
