/*
 * Shared concurrent map from a class to one instance; it accepts no null keys or values.
 */
package app.feed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ObjectCache {
    public static Map<Class, Object> instances = new ConcurrentHashMap<>();
}
