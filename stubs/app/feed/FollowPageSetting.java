package app.feed;

/**
 * Plain stand-in for the settings-server switch by which a follow request also sends the page it
 * was made from (from_page): its key appears nowhere in the tree, so it answers its absent state (off).
 */
public final class FollowPageSetting {
    private FollowPageSetting() {
    }

    public static boolean isEnabled() {
        return false;
    }
}
