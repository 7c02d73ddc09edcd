/*
 * Each run submits the shared FeedCleanupTask to TaskExecutor and does no cleanup itself.
 */
package app.feed;

public final class FeedCleanupRunnable implements Runnable {
    public static final FeedCleanupRunnable instance = new FeedCleanupRunnable();

    @Override
    public void run() {
        FeedCleanupTask task = FeedCleanupTask.instance;
        TaskExecutor.submit(task);
    }
}
