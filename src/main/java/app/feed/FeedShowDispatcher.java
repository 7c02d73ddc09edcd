package app.feed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/** The observers told when the feed is shown, and the count of shows so far. */
public final class FeedShowDispatcher {
    public static final FeedShowDispatcher dispatcher = new FeedShowDispatcher();
    public static final AtomicInteger counter = new AtomicInteger();

    public final List<FeedShowObserver> observers = new CopyOnWriteArrayList<>();
}
