package app.feed;

/** Entering the record page, postponed: warms the thumbnail cache on the background executor. */
public final class RecordEnterEvent implements Runnable {
    @Override
    public void run() {
        TaskExecutor.run(CacheWarmupTask.INSTANCE, ThreadPools.defaultExecutor(), null);
    }
}
