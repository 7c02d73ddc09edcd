/*
 * Repeating timer task. Each run queues a SaveCacheTask on the FILE executor, so the host-health
 * map is rewritten to disk at every interval.
 */
package app.feed;

public final class PeriodicLoadTask extends TimedTask {
    public QuicConfigCache cache;

    public PeriodicLoadTask(QuicConfigCache quicConfigCache, long initialDelay, long interval) {
        super(initialDelay, interval);
        this.cache = quicConfigCache;
    }

    @Override
    public final void run() {
        QuicConfigCache quicConfigCache = this.cache;
        ExecutorTypePoolExecutor.getInstance(ExecutorType.FILE).schedule2(new SaveCacheTask(quicConfigCache));
    }
}
