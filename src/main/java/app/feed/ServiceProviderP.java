/*
 * Returns the value of ExoDynamicFeatureModule.moduleInfo, cast to that module type.
 */
package app.feed;

public final class ServiceProviderP {
    public static ExoDynamicFeatureModule get() {
        return (ExoDynamicFeatureModule) ExoDynamicFeatureModule.moduleInfo.getValue();
    }
}
