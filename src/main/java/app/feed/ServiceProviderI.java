/*
 * Returns the value of RecorderDynamicFeatureModule.moduleInfo, cast to that module type.
 */
package app.feed;

public final class ServiceProviderI {
    public static RecorderDynamicFeatureModule get() {
        return (RecorderDynamicFeatureModule) RecorderDynamicFeatureModule.moduleInfo.getValue();
    }
}
