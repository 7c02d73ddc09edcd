/*
 * Process-wide string-to-string cache; ConcurrentHashMap allows concurrent access but rejects null
 * keys and values.
 */
package app.feed;

import java.util.concurrent.ConcurrentHashMap;

public final class ImCache {
    public static final ConcurrentHashMap<String, String> cache = new ConcurrentHashMap<>();
}
