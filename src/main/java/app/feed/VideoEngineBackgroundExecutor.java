package app.feed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The video engine's background executor. The host may hand in its own pool; until then tasks go
 * to a shared cached pool. The two flags mirror engine options 966 and 967.
 */
public final class VideoEngineBackgroundExecutor {
    private static final ExecutorService DEFAULT = Executors.newCachedThreadPool();
    private static volatile ExecutorService executor;

    public static volatile boolean key966Enabled;
    public static volatile boolean enabled;

    private VideoEngineBackgroundExecutor() {
    }

    public static void setExecutor(ExecutorService threadPool) {
        executor = threadPool;
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }

    public static void execute(Runnable task) {
        ExecutorService pool = executor;
        (pool != null ? pool : DEFAULT).execute(task);
    }
}
