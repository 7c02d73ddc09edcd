package app.feed;

/** A value held by a cache that frees what it holds when the cache lets it go. */
public interface Countable {
    void release();
}
