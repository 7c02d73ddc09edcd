package app.feed;

/**
 * Config switch: feed work that can wait (event reports, download status) runs when the main thread is idle.
 */
public final class IdleTaskConfig {
    private static final LazyValue<Boolean> flag =
            LazyFactory.create(() -> ConfigManager2.getInt(false, "feed_idle_task_opt", 0) == 1);
    /** Whether the download banner status update also waits for idle. */
    public static final LazyValue<Boolean> deferDownloadStatus =
            LazyFactory.create(() -> ConfigManager2.getBoolean(false, "feed_idle_download_status", false));

    public static boolean isEnabled() {
        return flag.getValue();
    }

    private IdleTaskConfig() {
    }
}
