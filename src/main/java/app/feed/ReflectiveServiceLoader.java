package app.feed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Loads a service implementation by class name, once: later calls get the same instance.
 * A class that is missing or cannot be built gives null.
 */
public final class ReflectiveServiceLoader {
    private static final ConcurrentHashMap<String, Object> loaded = new ConcurrentHashMap<>();

    private ReflectiveServiceLoader() {
    }

    public static Object load(String className) {
        Object service = loaded.get(className);
        if (service != null) {
            return service;
        }
        synchronized (loaded) {
            service = loaded.get(className);
            if (service == null) {
                try {
                    service = Class.forName(className).getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException | LinkageError e) {
                    return null;
                }
                loaded.put(className, service);
            }
            return service;
        }
    }
}
