package app.feed;

/**
 * Read-only holder; get may return null.
 */
public interface ValueHolder3<T> {
    T get();
}
