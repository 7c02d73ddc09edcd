/*
 * Keeps listeners for emitted values in concurrent collections: one set for all values and a map
 * from key to a set for that key.
 */
package app.feed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public class EventHubListenerRegistry<T> extends ListenerHolder<T> {
    /** Listeners that receive every value, whatever its key. */
    public final CopyOnWriteArraySet<EmittedValueListener<T>> listeners = new CopyOnWriteArraySet<>();

    /**
     * Each key has its own set, and the concurrent map and copy-on-write sets let listeners be
     * added while other threads iterate them.
     */
    public final ConcurrentHashMap<String, CopyOnWriteArraySet<EmittedValueListener<T>>> listenersByKey = new ConcurrentHashMap<>();
}
