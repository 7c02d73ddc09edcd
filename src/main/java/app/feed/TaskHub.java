package app.feed;

import java.util.concurrent.Executor;

/**
 * Starts continuations with no task before them: each submitted continuation runs on the given
 * executor, seeing an already completed empty task.
 */
public final class TaskHub {
    public static final TaskHub instance = new TaskHub();

    public static TaskHub getInstance() {
        return instance;
    }

    public <R> TaskExecutor<R> submit(TaskContinuation<Object, R> continuation, Executor on, CancellationToken token) {
        return TaskExecutor.EMPTY.continueWith(continuation, on, token);
    }
}
