package app.feed;

/**
 * An observer told each value published under a key, and each failure to produce one.
 */
public interface KeyedObserver<T> {
    void onReceive(T data, String key);

    void onError(Throwable t, String key);
}
