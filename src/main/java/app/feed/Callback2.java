package app.feed;

/**
 * Single-method callback that receives one result of type T.
 */
public interface Callback2<T> {
    public void onResult(T t);
}
