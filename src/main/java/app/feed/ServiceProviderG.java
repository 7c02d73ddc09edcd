/*
 * Returns the value of ClientAiDynamicFeatureModule.moduleInfo, cast to that module type.
 */
package app.feed;

public final class ServiceProviderG {

    public static ClientAiDynamicFeatureModule get() {
        return (ClientAiDynamicFeatureModule) ClientAiDynamicFeatureModule.moduleInfo.getValue();
    }
}
