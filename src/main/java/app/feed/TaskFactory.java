package app.feed;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/** Wraps a callable as a runnable task that can be scheduled (TaskScheduler.schedule). */
public final class TaskFactory<T> {
    public final FutureTask<T> task;

    private TaskFactory(FutureTask<T> task) {
        this.task = task;
    }

    public static <T> TaskFactory<T> create(Callable<T> callable) {
        return new TaskFactory<>(new FutureTask<>(callable));
    }
}
