package app.feed;

/** Whether a back press on the home feed sends the app to the launcher and refreshes the feed on return. Off unless the settings turn it on. */
public final class BackToHomeSetting {
    private BackToHomeSetting() {
    }

    public static boolean isEnabled() {
        return ConfigManager2.getBoolean(true, "back_to_home_refresh", false);
    }
}
