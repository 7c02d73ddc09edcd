package app.feed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Observers kept by key for as long as their lifecycle owner lives; the entry goes on the owner's
 * destroy.
 */
public final class ObserverRegistry {
    public static final Map<Integer, Object> observers = new ConcurrentHashMap<>();
}
