package app.feed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * How many items the recommend and the follow feed showed this run; observers hear the
 * recommend count as it grows.
 */
public final class FeedShowCounter {
    /** Told the new count, with the page's listener. */
    public interface Observer {
        void onCountChanged(int count, FeedCountListener listener);
    }

    private static final FeedShowCounter INSTANCE = new FeedShowCounter();

    public final AtomicInteger recommendCount = new AtomicInteger();
    public final AtomicInteger followCount = new AtomicInteger();
    private final List<Observer> listeners = new CopyOnWriteArrayList<>();

    public static FeedShowCounter get() {
        return INSTANCE;
    }

    public List<Observer> getListeners() {
        return listeners;
    }
}
