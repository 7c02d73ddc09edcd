/*
 * Returns the value of ModuleProviderLs.moduleInfo, cast to ModuleProviderLs.
 */
package app.feed;

public final class ServiceProviderW {
    public static ModuleProviderLs get() {
        return (ModuleProviderLs) ModuleProviderLs.moduleInfo.getValue();
    }
}
