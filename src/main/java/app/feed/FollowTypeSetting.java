package app.feed;

/** The follow guide type from settings (1 runs the guide), read once; 0 when unset. */
public final class FollowTypeSetting {
    public static final int value = LayeredConfigManager.getInt(false, "fyp_follow_type", 0);

    private FollowTypeSetting() {
    }
}
