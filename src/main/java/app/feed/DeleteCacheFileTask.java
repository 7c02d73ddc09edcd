/*
 * Runs deleteCacheFile on the cache reached through the DelayedCleanupTask that created this task.
 */
package app.feed;

public final class DeleteCacheFileTask extends BaseTask {
    public DelayedCleanupTask owner;

    public DeleteCacheFileTask(DelayedCleanupTask task) {
        super((byte) 0);
        this.owner = task;
    }

    @Override
    public final void run() {
        this.owner.cache.deleteCacheFile();
    }
}
