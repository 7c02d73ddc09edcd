/*
 * Keeps string-keyed attributes in a concurrent map and listeners in a copy-on-write list;
 * building a registry also calls NetworkPortraitDataHolder.getInstance().
 */
package app.feed;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class StatsAttributeRegistry {
    public ConcurrentHashMap<String, Object> attributes;
    public final CopyOnWriteArrayList<StatsListener> listeners;

    public StatsAttributeRegistry() {
        this.attributes = new ConcurrentHashMap<>();
        this.listeners = new CopyOnWriteArrayList<>();
        NetworkPortraitDataHolder.getInstance();
    }

    /**
     * Returns a HashMap copy, so changes made to it do not reach the registry.
     */
    public final Map<String, Object> snapshot() {
        return new HashMap<>(this.attributes);
    }

    public final void addListener(StatsListener listener) {
        this.listeners.add(listener);
    }
}
