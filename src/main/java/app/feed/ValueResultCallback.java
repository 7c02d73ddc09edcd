package app.feed;

/**
 * Generic callback that receives one result value of type T.
 */
public interface ValueResultCallback<T> {
    void onResult(T t);
}
