package app.feed;

/**
 * Looks up the implementation of a service interface through ServiceManager, without the proxy
 * fallback: null when none is registered.
 */
public final class NoProxyServiceLoader {
    private NoProxyServiceLoader() {
    }

    public static <T> T get(Class<T> serviceClass) {
        return ServiceManager.getInstance().getService(serviceClass, false, false);
    }

    public static <T> T load(Class<T> serviceClass) {
        return get(serviceClass);
    }
}
