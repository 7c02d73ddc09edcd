package app.feed;

/** How many feed videos started playing in this process. */
public final class FeedCounter {
    public static volatile int count;

    private FeedCounter() {
    }
}
