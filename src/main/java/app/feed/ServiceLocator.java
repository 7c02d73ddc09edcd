package app.feed;

/**
 * Static service lookup (through ProviderFallbackServiceLocator), and the shared instance of each service
 * implementation that looks itself up here.
 */
public final class ServiceLocator {
    public static volatile Object commerceProfileService, fallbackInstance, repostDataCenterInstance,
            searchServiceInstance, serviceInstance, specActService;

    private static final ServiceLocator INSTANCE = new ServiceLocator();

    private ServiceLocator() {
    }

    /** The shared instance, for the instance-side calls such as record. */
    public static ServiceLocator getInstance() {
        return INSTANCE;
    }

    /** Reports a caught throwable as an unexpected state (EnsureReporter), as ErrorReporter.report does. */
    public void record(Throwable th) {
        EnsureReporter.reportThrowable(th);
    }

    /** A registered instance of the service, else (unless optional) the first provider's; null if none. */
    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz, boolean allowOptional) {
        return (T) ProviderFallbackServiceLocator.getService(clazz, allowOptional);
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
