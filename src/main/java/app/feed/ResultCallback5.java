package app.feed;

/** Receives the result of a pending call. */
public interface ResultCallback5<R> {
    void onResult(R result);
}
