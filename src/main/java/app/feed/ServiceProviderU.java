/*
 * Returns the value of ModuleProviderLq.moduleInfo, cast to ModuleProviderLq.
 */
package app.feed;

public final class ServiceProviderU {
    public static ModuleProviderLq get() {
        return (ModuleProviderLq) ModuleProviderLq.moduleInfo.getValue();
    }
}
