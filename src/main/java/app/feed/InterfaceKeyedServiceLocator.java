package app.feed;

import java.util.concurrent.ConcurrentHashMap;

/** Services registered by their interface; a later registration replaces an earlier one. */
public final class InterfaceKeyedServiceLocator {
    private static final ConcurrentHashMap<Class<?>, Object> services = new ConcurrentHashMap<>();

    private InterfaceKeyedServiceLocator() {
    }

    public static <T> void register(Class<T> type, T service) {
        services.put(type, service);
    }

    /** The registered service, or null when none is. */
    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> type) {
        return (T) services.get(type);
    }
}
