package app.feed;

/**
 * Main-thread scheduling of the feed: submit runs a task after a delay on the main thread, and
 * getTask hands out the named idle queue (IdleTaskScheduler), as the feed holds
 * "task_type_feed_on_idle" while it is dragged and releases it when the pager is idle again.
 */
public final class FeedMainThreadTaskManager {
    private FeedMainThreadTaskManager() {
    }

    public static void submit(Runnable task, long delayMillis) {
        if (task == null) {
            return;
        }
        DelayedUtil.postDelayedOnMain(delayMillis, task);
    }

    public static IdleTaskScheduler getTask(String type) {
        return IdleTaskScheduler.get(type);
    }
}
