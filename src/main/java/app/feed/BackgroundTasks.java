package app.feed;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

/**
 * Hands work to the shared background pool.
 */
public final class BackgroundTasks {
    private BackgroundTasks() {
    }

    public static void post(Runnable task) {
        BackgroundExecutors.executor().execute(task);
    }

    public static <T> Future<T> call(Callable<T> task) {
        return BackgroundExecutors.executor().submit(task);
    }
}
