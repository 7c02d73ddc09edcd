package app.feed;

import java.util.concurrent.TimeUnit;

/**
 * Runs a task once, on the shared scheduled pool, after the given delay in milliseconds.
 */
public final class DelayedOnceTaskScheduler {
    public static final DelayedOnceTaskScheduler instance = new DelayedOnceTaskScheduler();

    public void schedule(BaseTask task, long delayMillis) {
        ThreadPools.SCHEDULED.schedule(task, delayMillis, TimeUnit.MILLISECONDS);
    }
}
