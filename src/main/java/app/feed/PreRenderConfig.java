package app.feed;

import java.util.List;

/**
 * When the neighbouring item is pre-rendered (PreRenderStrategy through
 * ISimKitConfig.getPreRenderSettings().getPreRenderConfig()); FeatureFlagConfig serves it from the
 * app's experiments.
 */
public interface PreRenderConfig {
    boolean isPrerenderEnabled();

    boolean isFeatureOEnabled();

    boolean isFeatureQEnabled();

    boolean isFeatureMEnabled();

    boolean isFeatureNEnabled();

    boolean isPrerenderProgressEnabled();

    List<Double> getProgressList();

    boolean isFeaturePEnabled();

    int getFeatureLValue();

    int getFeatureKValue();
}
