package app.feed;

/**
 * Plain stand-in for the settings-server switch of naming the page follow requests and events come
 * from ("from_page"): its key appears nowhere in the tree, so it answers its absent state (off).
 */
public final class FollowFromPageFeatureFlags {
    private FollowFromPageFeatureFlags() {
    }

    public static boolean isEnabled() {
        return false;
    }
}
