package app.feed;

/** Receives the result of a pending call. */
public interface PendingResultCallback<R> {
    void onResult(R result);
}
