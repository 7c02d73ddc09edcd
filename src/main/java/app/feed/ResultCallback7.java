package app.feed;

/**
 * Single-method consumer for an asynchronously produced value, such as the bitmap from
 * fetchBitmap.
 */
public interface ResultCallback7<T> {
    void accept(T value);
}
