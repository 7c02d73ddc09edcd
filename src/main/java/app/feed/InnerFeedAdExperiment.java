package app.feed;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The inner-feed ad experiment switch that AdExperimentFlag reads. No experiment is served to this
 * build, so it is off.
 */
public final class InnerFeedAdExperiment {
    public static final Lazy<Boolean> KEY_TAG = LazyKt.lazy(() -> false);
}
