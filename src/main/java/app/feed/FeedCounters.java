package app.feed;

/**
 * Shared counters; volatile makes each write visible to other threads.
 */
public final class FeedCounters {
    public static volatile int counterA;
    public static volatile int counterB;
    public static volatile int counterC;
    /** The home page's selected top tab: 0 for you, 1 following, 2 friends. */
    public static volatile int selectedTab;
}
