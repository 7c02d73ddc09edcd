/*
 * Returns the value of CommonMonitorDynamicFeatureModule.moduleInfo, cast to that module type, for
 * registration.
 */
package app.feed;

public final class ServiceProviderM {
    public static CommonMonitorDynamicFeatureModule get() {
        return (CommonMonitorDynamicFeatureModule) CommonMonitorDynamicFeatureModule.moduleInfo.getValue();
    }
}
