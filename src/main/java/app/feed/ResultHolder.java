package app.feed;

/**
 * The producer's side of a task: the holder settles {@link #task} once, with a result or an
 * error, and whoever holds the task sees it complete. It is a TaskResultSource, so code that
 * takes the source (CreativeTaskContinuation) settles a holder as well.
 */
public class ResultHolder<T> extends TaskResultSource<T> {
    public final TaskExecutor<T> future = task;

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
}
