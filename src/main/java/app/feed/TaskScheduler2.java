package app.feed;

import java.util.concurrent.TimeUnit;

/**
 * Runs a task once, on the shared scheduled pool, after the given delay in milliseconds.
 */
public final class TaskScheduler2 {
    public static final TaskScheduler2 instance = new TaskScheduler2();

    public void schedule(BaseTask task, long delayMillis) {
        ThreadPools.SCHEDULED.schedule(task, delayMillis, TimeUnit.MILLISECONDS);
    }
}
