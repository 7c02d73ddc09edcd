package app.feed;

/**
 * Shared counters; volatile makes each write visible to other threads.
 */
public final class FeedCounters {
    public static volatile int counterA;
    public static volatile int counterB;
    public static volatile int counterC;
}
