/*
 * Returns the value of CronetDynamicFeatureModule.moduleInfo, cast to that module type.
 */
package app.feed;

public final class ServiceProviderN {

    public static CronetDynamicFeatureModule get() {
        return (CronetDynamicFeatureModule) CronetDynamicFeatureModule.moduleInfo.getValue();
    }
}
