/*
 * Returns the value of MeasurementDynamicFeatureModule.moduleInfo, cast to that module type.
 */
package app.feed;

public final class ServiceProviderL {
    public static MeasurementDynamicFeatureModule get() {
        return (MeasurementDynamicFeatureModule) MeasurementDynamicFeatureModule.moduleInfo.getValue();
    }
}
