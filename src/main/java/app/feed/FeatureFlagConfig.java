/*
 * Answers the pre-render configuration queries from experiment state. Two switches and the
 * progress list come from static experiment fields. Several feature switches are true only when a
 * lazily loaded number equals 1, two getters return such a number as an int, and every trigger
 * setting answers off.
 */
package app.feed;

import java.util.List;

public final class FeatureFlagConfig implements PreRenderConfig {
    @Override
    public final boolean isPrerenderEnabled() {
        // Reads the static field on every call, so a change to it is seen by the next query.
        return PrerenderEnableExperiment.enabled;
    }

    @Override
    public final boolean isFeatureOEnabled() {
        // The held value is cast to Number and compared with exactly 1, so 1 gives true while 0 or
        // 2 give false; a non-Number value fails the cast.
        return ((Number) SimpleLazyHolderO.lazyValue.getValue()).intValue() == 1;
    }

    @Override
    public final boolean isFeatureQEnabled() {
        return ((Number) SimpleLazyHolderQ.lazyValue.getValue()).intValue() == 1;
    }

    @Override
    public final boolean isFeatureMEnabled() {
        return ((Number) SimpleLazyHolderM.lazyValue.getValue()).intValue() == 1;
    }

    @Override
    public final boolean isFeatureNEnabled() {
        return ((Number) SimpleLazyHolderN.lazyValue.getValue()).intValue() == 1;
    }

    @Override
    public final boolean isPrerenderProgressEnabled() {
        return PrerenderProgressExperiment.enabled;
    }

    @Override
    public final List<Double> getProgressList() {
        // Returns the static list reference directly, so every caller shares the same list.
        return PrerenderProgressList.progressList;
    }

    @Override
    public final boolean isFeaturePEnabled() {
        return ((Number) SimpleLazyHolderP.lazyValue.getValue()).intValue() == 1;
    }

    @Override
    public final int getFeatureLValue() {
        // Passed through intValue rather than compared, so a held 3 returns 3 and a held 2.7
        // returns 2.
        return ((Number) SimpleLazyHolderL.lazyValue.getValue()).intValue();
    }

    @Override
    public final int getFeatureKValue() {
        return ((Number) SimpleLazyHolderK.lazyValue.getValue()).intValue();
    }

    /*
     * The trigger settings PreRenderStrategy reads. Their experiments are not named in the tree
     * (they may be among the unnamed O/Q/M/N/P/L/K holders above, which all answer 0 here, but
     * which is which is unknown), so each answers off: false, and 0 for the sizes.
     */

    @Override
    public final boolean isOnLoadedEnabled() {
        return false;
    }

    @Override
    public final boolean isCacheCheckEnabled() {
        return false;
    }

    @Override
    public final int getMinCacheSize() {
        return 0;
    }

    @Override
    public final boolean isOnScrollEnabled() {
        return false;
    }

    @Override
    public final boolean isOnFirstFrameEnabled() {
        return false;
    }

    @Override
    public final boolean isOnBufferedEnabled() {
        return false;
    }

    @Override
    public final int getBufferedThreshold() {
        return 0;
    }
}
