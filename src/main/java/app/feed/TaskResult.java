package app.feed;

/**
 * The outcome of an asynchronous request as its listeners and waiters see it. recycle releases
 * what the request holds once the caller is done with it.
 *
 * @param <T> the result type
 */
public interface TaskResult<T> {
    boolean isCompleted();

    boolean isSuccessful();

    T getResult();

    /** Blocks the calling thread until the request completes. */
    void waitForCompletion();

    void recycle();
}
