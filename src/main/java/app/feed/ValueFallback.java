package app.feed;

import common.ExperimentVariant;

/**
 * A client-side experiment, the value a config key falls back to when neither local settings nor
 * the Libra store answer it: the experiment's class, its layer, the names of all experiments of
 * that layer, and its variants with their shares of users.
 */
public final class ValueFallback<T> {
    public final String experimentClass;
    public final String layer;
    public final String[] layerExperiments;
    public final ExperimentVariant[] variants;

    public ValueFallback(String experimentClass, String layer, String[] layerExperiments, ExperimentVariant[] variants) {
        this.experimentClass = experimentClass;
        this.layer = layer;
        this.layerExperiments = layerExperiments;
        this.variants = variants;
    }
}
