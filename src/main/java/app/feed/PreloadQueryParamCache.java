/*
 * Static concurrent map of string keys to plain, unsynchronized string-to-string HashMaps.
 */
package app.feed;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class PreloadQueryParamCache {
    public static final ConcurrentHashMap<String, HashMap<String, String>> cache = new ConcurrentHashMap<>();
}
