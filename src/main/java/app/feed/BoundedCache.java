package app.feed;

/**
 * A map that holds at most maxSize entries, dropping the oldest insertion beyond that.
 */
public class BoundedCache<K, V> extends FifoBoundedCache<K, V> {
    public BoundedCache(int maxSize) {
        super(maxSize);
    }
}
