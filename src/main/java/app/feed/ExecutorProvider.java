package app.feed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

/**
 * The app's executors by use, taken from the shared ThreadPools: general background work,
 * IO, callbacks (serial, in order), scheduled work, and pools built from a ThreadConfig.
 */
public final class ExecutorProvider {
    public static final ExecutorProvider instance = new ExecutorProvider();
    public static final ExecutorPool pool = new ExecutorPool();

    public static ExecutorService create(ThreadConfig config) {
        return ThreadPools.create(config);
    }

    public static ExecutorService createExecutor(ThreadConfig config) {
        return ThreadPools.create(config);
    }

    public static ExecutorService get() {
        return ThreadPools.DEFAULT;
    }

    public static ExecutorService getExecutor() {
        return ThreadPools.DEFAULT;
    }

    public static ExecutorService getDefault() {
        return ThreadPools.DEFAULT;
    }

    public static ExecutorService defaultExecutor() {
        return ThreadPools.DEFAULT;
    }

    public static ExecutorService getDefaultExecutor() {
        return ThreadPools.DEFAULT;
    }

    public static ExecutorService highPriorityExecutor() {
        return ThreadPools.DEFAULT;
    }

    public static ExecutorService background() {
        return ThreadPools.background();
    }

    public static ExecutorService backgroundExecutor() {
        return ThreadPools.background();
    }

    public static ExecutorService getBackgroundExecutor() {
        return ThreadPools.background();
    }

    public static ExecutorService ioExecutor() {
        return ThreadPools.IO;
    }

    public static ExecutorService getIoExecutor() {
        return ThreadPools.IO;
    }

    public static ExecutorService callbackExecutor() {
        return ThreadPools.SERIAL;
    }

    public static ScheduledExecutorService scheduledExecutor() {
        return ThreadPools.SCHEDULED;
    }
}
