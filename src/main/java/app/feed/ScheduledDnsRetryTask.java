/*
 * Timed task that reloads the cache from its backup preferences together with the cache's async
 * stats object.
 */
package app.feed;

public final class ScheduledDnsRetryTask extends TimedTask {
    public DnsCache manager;

    public ScheduledDnsRetryTask(DnsCache manager)
    {
        this.manager = manager;
    }

    @Override
    public final void run() {
       this.manager.loadFromPreferences(this.manager.backupPrefs, this.manager.asyncStats);
    }
}
