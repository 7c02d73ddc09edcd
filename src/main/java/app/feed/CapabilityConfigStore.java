package app.feed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The capability settings the controller works out at initialization, as text by key.
 */
public final class CapabilityConfigStore {
    public final ConcurrentHashMap<String, String> values = new ConcurrentHashMap<>();

    public final void put(String key, String value) {
        values.put(key, value);
    }

    /** Same as put. */
    public final void set(String key, String value) {
        values.put(key, value);
    }
}
