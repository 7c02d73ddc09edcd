package app.feed;

/**
 * Plain stand-in for the settings-server switch of a follow request also sending where the click
 * came from (from, rec_type, item_id): its key appears nowhere in the tree, so it answers its
 * absent state (off).
 */
public final class FollowSourceSetting {
    private FollowSourceSetting() {
    }

    public static boolean isEnabled() {
        return false;
    }
}
