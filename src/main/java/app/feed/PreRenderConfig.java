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

    /** Pre-render when the current item has loaded (PreRenderStrategy.preRenderOnReady). */
    boolean isOnLoadedEnabled();

    /** Scroll-triggered pre-renders only for items cached at least getMinCacheSize. */
    boolean isCacheCheckEnabled();

    /** The cached size an item needs when the cache check applies. */
    int getMinCacheSize();

    /** Pre-render the neighbour while the feed scrolls. */
    boolean isOnScrollEnabled();

    /** Pre-render the neighbour at the current item's first frame. */
    boolean isOnFirstFrameEnabled();

    /** Pre-render once the current item has buffered getBufferedThreshold. */
    boolean isOnBufferedEnabled();

    /** The buffered duration that triggers the buffered pre-render. */
    int getBufferedThreshold();
}
