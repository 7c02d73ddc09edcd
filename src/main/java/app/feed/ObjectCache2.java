/*
 * A shared, process-wide concurrent string-keyed object map, plus one lock object.
 */
package app.feed;

import java.util.concurrent.ConcurrentHashMap;

public final class ObjectCache2 {
   public static final ConcurrentHashMap<String, Object> cache = new ConcurrentHashMap<>();
   public static final Object lock = new Object();
}
