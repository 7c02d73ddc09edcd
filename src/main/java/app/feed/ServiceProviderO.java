/*
 * Returns the value of ApmDynamicFeatureModule.moduleInfo, cast to that module type.
 */
package app.feed;

public final class ServiceProviderO {
    public static ApmDynamicFeatureModule get() {
        return (ApmDynamicFeatureModule) ApmDynamicFeatureModule.moduleInfo.getValue();
    }
}
