package app.feed;

/** Whether a follow request also sends the page it was made from (from_page). Off unless the settings turn it on. */
public final class FollowPageSetting {
    private FollowPageSetting() {
    }

    public static boolean isEnabled() {
        return ConfigManager2.getBoolean(true, "follow_from_page_enabled", false);
    }
}
