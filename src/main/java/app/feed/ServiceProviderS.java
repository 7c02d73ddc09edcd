/*
 * Returns the value of ModuleProviderLn.moduleInfo, cast to ModuleProviderLn.
 */
package app.feed;

public final class ServiceProviderS {
    public static ModuleProviderLn get() {
        return (ModuleProviderLn) ModuleProviderLn.moduleInfo.getValue();
    }
}
