/*
 * Returns the value of ModuleProviderVE.moduleInfo, cast to ModuleProviderVE.
 */
package app.feed;

public final class ServiceProviderK  {
    public static ModuleProviderVE get() {
        return (ModuleProviderVE) ModuleProviderVE.moduleInfo.getValue();
    }
}
