package app.feed;

/**
 * Static service lookup (through ServiceLocator5), and the shared instance of each service
 * implementation that looks itself up here.
 */
public final class ServiceLocator {
    public static volatile Object commerceProfileService, fallbackInstance, repostDataCenterInstance,
            searchServiceInstance, serviceInstance, specActService;

    private ServiceLocator() {
    }

    /** A registered instance of the service, else (unless optional) the first provider's; null if none. */
    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz, boolean allowOptional) {
        return (T) ServiceLocator5.getService(clazz, allowOptional);
    }

    /** A new instance of the implementation with this class name; null when it is not in the app. */
    public static Object getService(String className) {
        try {
            return Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | LinkageError e) {
            return null;
        }
    }

    public static <T> T get(Class<T> clazz) {
        return getService(clazz, false);
    }

    public static <T> T load(Class<T> clazz) {
        return getService(clazz, false);
    }
}
