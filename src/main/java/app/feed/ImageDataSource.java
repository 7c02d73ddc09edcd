package app.feed;

/**
 * The pending or finished result of one image fetch; close releases it and whatever it holds,
 * answering false when it was already closed.
 */
public interface ImageDataSource<T> extends ResourceRef<T> {
    boolean close();

    /** True once the final result or a failure has arrived. */
    boolean isFinished();

    /** The latest result, or null while none has arrived. */
    T getResult();

    /** Whether a result has arrived and is held. */
    default boolean hasResult() {
        return getResult() != null;
    }

    /** Why the fetch failed, or null when it has not. */
    Throwable getFailureCause();

    /** subscriber hears of each result, failure or cancellation, called on executor. */
    void subscribe(DataSubscriber<T> subscriber, java.util.concurrent.Executor executor);
}
