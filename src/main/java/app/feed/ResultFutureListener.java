package app.feed;

/** Hears a ResultFuture start and end: completed, failed or cancelled. */
public interface ResultFutureListener<T> {
    void onStart(TaskResult<T> result);

    void onComplete(TaskResult<T> result);

    void onError(TaskResult<T> result);

    void onCancel(TaskResult<T> result);
}
