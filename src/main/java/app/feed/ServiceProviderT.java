/*
 * Returns the value of ModuleProviderLp.moduleInfo, cast to ModuleProviderLp.
 */
package app.feed;

public final class ServiceProviderT {
    public static ModuleProviderLp get() {
        return (ModuleProviderLp) ModuleProviderLp.moduleInfo.getValue();
    }
}
