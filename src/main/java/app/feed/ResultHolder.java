package app.feed;

/**
 * The producer's side of a task: the holder settles {@link #task} once, with a result or an
 * error, and whoever holds the task sees it complete.
 */
public class ResultHolder<T> {
    public final TaskExecutor<T> task = new TaskExecutor<>();
    public final TaskExecutor<T> future = task;

    public boolean trySetResult(T result) {
        return task.trySetResult(result);
    }

    public boolean trySetError(Exception error) {
        return task.trySetError(error);
    }

    /** Settles the task with the result; a task settled before is an error of the caller. */
    public void setResult(T result) {
        if (!trySetResult(result)) {
            throw new IllegalStateException("Cannot set the result of a completed task.");
        }
    }

    public void set(T result) {
        setResult(result);
    }

    /** Settles the task with the value, or with the error when the value is an Exception. */
    @SuppressWarnings("unchecked")
    public void emit(Object value) {
        if (value instanceof Exception) {
            setError((Exception) value);
        } else {
            setResult((T) value);
        }
    }

    public void setError(Exception error) {
        if (!trySetError(error)) {
            throw new IllegalStateException("Cannot set the error on a completed task.");
        }
    }
}
