package app.feed;

/**
 * A mutable long that a lambda or callback can change for its caller.
 */
public final class MutableLong {
    public long element;
}
