package app.feed;

import java.util.concurrent.ExecutorService;

/**
 * The shared pool for work that must not run on the main thread.
 */
public final class BackgroundExecutors {
    private BackgroundExecutors() {
    }

    public static ExecutorService executor() {
        return TaskExecutor.BACKGROUND_EXECUTOR;
    }

    public static ExecutorService get() {
        return executor();
    }
}
