package app.feed;

/** Whether an ad's logExtra is stored on a background task instead of inline. Off unless the settings turn it on. */
public final class AdLogSetting {
    private AdLogSetting() {
    }

    public static boolean isAsyncStore() {
        return ConfigManager2.getBoolean(true, "ad_log_extra_async_store", false);
    }
}
