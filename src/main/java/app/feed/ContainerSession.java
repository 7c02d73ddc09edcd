package app.feed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * What one hybrid container carries while it lives: its ids, its request and the objects that
 * parts of the container keep in it, one per class.
 */
public class ContainerSession {
    public String containerId;
    public String containerTag;
    public HybridSession hybridSession;
    public String bizType;
    public boolean prefetchEnabled;
    public volatile boolean preloadStarted;
    private final ConcurrentHashMap<Class<?>, Object> items = new ConcurrentHashMap<>();

    public <T> T get(Class<T> type) {
        return type.cast(items.get(type));
    }

    /** Replaces whatever was stored for this class; a null value removes it. */
    public <T> void put(Class<T> type, T value) {
        if (value == null) {
            items.remove(type);
        } else {
            items.put(type, value);
        }
    }

    public void remove(Class<?> type) {
        items.remove(type);
    }

    /** The service registered in this session for the given type, or null. */
    public <T> T getService(Class<T> type) {
        return get(type);
    }
}
