/*
 * Holds a thread-safe string-keyed map created with initial capacity 3.
 */
package app.feed;

import java.util.concurrent.ConcurrentHashMap;

public final class ConcurrentCache {
    public final ConcurrentHashMap<String, Object> cache;

    public ConcurrentCache() {
        cache = new ConcurrentHashMap<>(3);
    }
}
