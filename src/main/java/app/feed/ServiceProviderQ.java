/*
 * Returns the value of ModuleProviderLj.moduleInfo, cast to ModuleProviderLj.
 */
package app.feed;

public final class ServiceProviderQ {
    public static ModuleProviderLj get() {
        return (ModuleProviderLj) ModuleProviderLj.moduleInfo.getValue();
    }
}
