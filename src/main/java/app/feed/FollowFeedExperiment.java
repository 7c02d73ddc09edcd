package app.feed;

/**
 * Config switch for the follow feed's own paged request.
 */
public final class FollowFeedExperiment {
    private FollowFeedExperiment() {
    }

    public static boolean isEnabled() {
        return ConfigManager2.getBoolean(false, "follow_feed_paging_enabled", false);
    }
}
