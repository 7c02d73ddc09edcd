// Stand-in for the outside data center SDK's feature center: the base of a manager that answers
// feature queries (as JSON strings in, feature objects out) from the native feature store.
package com.calvimex.datacenter.featurecenter;

public abstract class IFeatureCenterManager {
    public abstract Object getFeatureFromNative(String nativeJsonStr);

    public abstract Object getFeatureFromTT(String defaultJsonStr);

    public abstract Object getProducerFeatureFromNative(String nativeJsonStr, String producerJsonStr);

    public abstract Object getVideoFeatureFromNative(String nativeJsonStr, String producerJsonStr, int distance);

    public abstract Object getBatchFeaturesFromNative(String nativeJsonStr, int distance);
}
