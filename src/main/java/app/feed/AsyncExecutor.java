package app.feed;

import kotlin.jvm.functions.Function0;

/**
 * Hands work to the shared background pool so that the calling thread (for example a connecting
 * thread) does not do it.
 */
public final class AsyncExecutor {
    private AsyncExecutor() {
    }

    public static void execute(Runnable task) {
        BackgroundExecutors.executor().execute(task);
    }

    /**
     * Builds the lazy message on the background pool and writes it to the network component's log
     * at the given android.util.Log priority (2 is VERBOSE).
     */
    public static void execute(Function0<?> message, int priority) {
        execute(() -> NetworkLogger.log(message, priority));
    }
}
