package app.feed;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Feed settings read when a feed request is built. Like PlayerExperimentConfigProvider's values they stay at
 * their zero default, since no setting is served to this build.
 */
public final class FeedSettings {
    private FeedSettings() {
    }

    /** Passed as the cursor of the search home request (FeedFetchContinuation); 0 by default. */
    public static final Lazy<Integer> settingDownloadPlugin = LazyKt.lazy(() -> 0);
}
