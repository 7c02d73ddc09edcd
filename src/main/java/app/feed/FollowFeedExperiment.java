package app.feed;

/**
 * The follow feed's path switch ("feed_follow_path_switch", an int key registered in the first
 * commit's settings; 0 when unset): at 1 it sends the follow feed through its own paged
 * request.
 */
public final class FollowFeedExperiment {
    private FollowFeedExperiment() {
    }

    public static boolean isEnabled() {
        return ABTestManager.getInt(true, "feed_follow_path_switch", 0) == 1;
    }
}
