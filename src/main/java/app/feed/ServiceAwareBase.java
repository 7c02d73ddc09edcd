package app.feed;

/**
 * Base of the bridge components that look their services up: holds the service locator the host
 * hands them (null until one is set).
 */
public abstract class ServiceAwareBase {
    public ServiceLocator serviceLocator;
}
