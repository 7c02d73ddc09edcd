/*
 * Lazily creates one CacheEntry per string key in a HashMap. Both get and channel go through the
 * synchronized getOrCreate, so concurrent callers asking for the same key receive one shared
 * entry.
 */
package app.feed;

import java.util.HashMap;
import java.util.Map;

public final class KeyedCache {
    public final Map<String, CacheEntry<Object>> entries;

    public KeyedCache(byte v) {
        entries = new HashMap<String, CacheEntry<Object>>();
    }

    public final <T> CacheEntry<T> get(String key) {
        return getOrCreate(key);
    }

    /** The same entry as get, under the name the channel callers use. */
    public final <T> CacheEntry<T> channel(String key) {
        return getOrCreate(key);
    }

    /**
     * The stored entry is cast to the caller's T without a check, so mixing types under one key
     * only fails later, when a value is used.
     */
    public final synchronized <T> CacheEntry<T> getOrCreate(String key) {
        boolean containsKey = entries.containsKey(key);

        if (!containsKey) {
            entries.put(key, new CacheEntry<>());
        }

        return (CacheEntry<T>) entries.get(key);
    }
}
