package app.feed;

/** Whether a follow request also sends where the click came from: from (list position), rec_type and item_id. Off unless the settings turn it on. */
public final class FollowSourceSetting {
    private FollowSourceSetting() {
    }

    public static boolean isEnabled() {
        return ConfigManager2.getBoolean(true, "follow_source_params_enabled", false);
    }
}
