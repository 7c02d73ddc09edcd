package app.feed;

/**
 * Callback that receives a single result value.
 */
public interface ResultCallback14<T> {
    void onResult(T t);
}
