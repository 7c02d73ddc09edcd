package app.feed;

import android.os.Handler;
import android.os.Looper;

/**
 * Main-thread scheduling of the feed: submit runs a task after a delay on the main thread, and
 * getTask hands out the named idle queue (IdleTaskScheduler), as the feed holds
 * "task_type_feed_on_idle" while it is dragged and releases it when the pager is idle again.
 */
public final class TaskManager2 {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private TaskManager2() {
    }

    public static void submit(Runnable task, long delayMillis) {
        if (task == null) {
            return;
        }
        MAIN.postDelayed(task, Math.max(0L, delayMillis));
    }

    public static IdleTaskScheduler getTask(String type) {
        return IdleTaskScheduler.get(type);
    }
}
