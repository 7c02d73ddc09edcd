package app.feed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Shared counters; volatile makes each write visible to other threads.
 */
public final class FeedCounters {
    public static volatile int counterA;
    public static volatile int counterB;
    public static volatile int counterC;
    /** The home page's selected top tab: 0 for you, 1 following, 2 friends. */
    public static volatile int selectedTab;

    private static final FeedCounters instance = new FeedCounters();

    /** How many recommend-feed and follow-feed items the feed pages have shown. */
    public final AtomicInteger recommendCount = new AtomicInteger();
    public final AtomicInteger followCount = new AtomicInteger();
    private final List<FeedCountObserver> listeners = new CopyOnWriteArrayList<>();

    /** The one set of shown-item counters the feed pages share. */
    public static FeedCounters get() {
        return instance;
    }

    public List<FeedCountObserver> getListeners() {
        return listeners;
    }
}
