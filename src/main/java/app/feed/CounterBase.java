package app.feed;

import java.util.concurrent.CopyOnWriteArrayList;

/** A counter's observers, each told of every new count item. */
public class CounterBase<T> {
    public final CopyOnWriteArrayList<FeedEventListener> observers = new CopyOnWriteArrayList<>();

    /** The observers, under the name the feed's callers read. */
    public final CopyOnWriteArrayList<FeedEventListener> getListeners() {
        return observers;
    }
}
