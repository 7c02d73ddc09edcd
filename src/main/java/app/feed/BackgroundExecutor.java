package app.feed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The shared background pool, for callers that ask for it as an instance.
 */
public final class BackgroundExecutor {
    private static final BackgroundExecutor INSTANCE = new BackgroundExecutor();

    private BackgroundExecutor() {
    }

    public static BackgroundExecutor get() {
        return INSTANCE;
    }

    /** Runs the task on the shared pool once delayMs has passed. */
    public void schedule(Runnable task, long delayMs) {
        TaskExecutor.SCHEDULER.schedule(() -> getInstance().execute(task), delayMs, TimeUnit.MILLISECONDS);
    }

    public static ExecutorService getInstance() {
        return BackgroundExecutors.executor();
    }
}
