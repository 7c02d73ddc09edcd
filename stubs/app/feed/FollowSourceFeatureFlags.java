package app.feed;

/**
 * Plain stand-in for the settings-server switch of follow requests carrying their source ("from")
 * and the recommendation type: its key appears nowhere in the tree, so it answers its absent state
 * (off).
 */
public final class FollowSourceFeatureFlags {
    private FollowSourceFeatureFlags() {
    }

    public static boolean isEnabled() {
        return false;
    }
}
