package app.feed;

/** Whether returning from publish selects the first top tab instead of the second. Off unless the settings turn it on. */
public final class PublishReturnSetting {
    private PublishReturnSetting() {
    }

    public static boolean isEnabled() {
        return ConfigManager2.getBoolean(true, "publish_return_to_first_tab", false);
    }
}
