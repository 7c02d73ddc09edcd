package app.feed;

/** Two values a callback captured together, for handlers that need both. */
public final class CapturedPair {
    public final Object first;
    public final Object second;

    public CapturedPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
