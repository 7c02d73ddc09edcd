package app.feed;

import app.lambda.IndexedCallable;

/**
 * Continuation that runs a named task on the background executor.
 */
public final class NamedContinuation<TTaskResult, TContinuationResult> implements Continuation {

    public final String taskName;

    public NamedContinuation(String taskName) {
        super();
        this.taskName = taskName;
    }

    @Override
    public final Object then(TaskExecutor task) {
        // The incoming task is ignored. The callable is scheduled on TaskExecutor.EXECUTOR, and
        // that new task is returned.
        return TaskExecutor.execute(new IndexedCallable(this, 169), TaskExecutor.EXECUTOR, null);
    }
}
