/*
 * Returns the value of ModuleProviderLl.moduleInfo, cast to ModuleProviderLl.
 */
package app.feed;

public final class ServiceProviderR {
    public static ModuleProviderLl get() {
        return (ModuleProviderLl) ModuleProviderLl.moduleInfo.getValue();
    }
}
