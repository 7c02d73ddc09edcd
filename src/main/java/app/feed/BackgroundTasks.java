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

    /** Runs task on the shared background pool; a Throwable it ends with goes to onError. */
    public static void run(final Runnable task, final kotlin.jvm.functions.Function1<Throwable, ?> onError) {
        post(new Runnable() {
            @Override
            public void run() {
                try {
                    task.run();
                } catch (Throwable t) {
                    if (onError != null) {
                        onError.invoke(t);
                    }
                }
            }
        });
    }

    /** Cancels the verification manager's pending main-thread step (ProgressReset.reset). */
    public static void reset(LoginHandler listeners) {
        ProgressReset.reset(listeners);
    }
}
