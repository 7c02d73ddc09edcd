/*
 * Timer task constructed with 60000 that, when it runs, hands cache-file deletion to a
 * DeleteCacheFileTask.
 */
package app.feed;

public final class DelayedCleanupTask extends TimedTask {
    public final QuicConfigCache cache;

    public DelayedCleanupTask(QuicConfigCache quicConfigCache) {
        super(60000L);
        this.cache = quicConfigCache;
    }

    @Override
    public final void run() {
        new DeleteCacheFileTask(this).execute();
    }
}
