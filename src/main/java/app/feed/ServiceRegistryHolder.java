/*
 * Holds the one static registry that ServiceManager.loadService reads by class name.
 */
package app.feed;

public final class ServiceRegistryHolder {
    public static final StaticServiceRegistry registry = new StaticServiceRegistry();
}
