package app.feed;

/**
 * The app's service provider: handed to the Lynx engine at start-up, and the way in to the app's
 * ServiceManager (instance).
 */
public final class ServiceProvider {
    public static final ServiceManager instance = ServiceManager.getInstance();
}
