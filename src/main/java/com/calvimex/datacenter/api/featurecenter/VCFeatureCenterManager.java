/*
 * Provides one shared feature center manager whose five lookups all return null, whatever JSON
 * strings or distance they receive. The lookups work from native JSON, default JSON, producer
 * JSON, video with distance, and batch with distance.
 */
package com.calvimex.datacenter.api.featurecenter;

import com.calvimex.datacenter.featurecenter.IFeatureCenterManager;

public final class VCFeatureCenterManager extends IFeatureCenterManager {

    /**
     * Built eagerly at class load, so getInstance needs no locking and every caller shares this
     * one object.
     */
    public static final VCFeatureCenterManager mManager = new VCFeatureCenterManager();

    public static VCFeatureCenterManager getInstance() {
        return mManager;
    }


    @Override
    public final Object getFeatureFromNative(String nativeJsonStr) {
        return null;
    }

    @Override
    public final Object getFeatureFromTT(String defaultJsonStr) {
        return null;
    }

    @Override
    public final Object getProducerFeatureFromNative(String nativeJsonStr, String producerJsonStr) {
        return null;
    }

    @Override
    public final Object getVideoFeatureFromNative(String nativeJsonStr, String producerJsonStr, int distance) {
        return null;
    }

    @Override
    public final Object getBatchFeaturesFromNative(String nativeJsonStr, int distance) {
        return null;
    }

}
