package app.feed;

/**
 * Plain stand-in for the settings-server switches of the feed's idle work: whether work that can
 * wait (event reports, download status) runs when the main thread is idle, and whether the download
 * banner status update also waits for idle. Their keys appear nowhere in the tree, so each answers
 * its absent state (off).
 */
public final class IdleTaskConfig {
    public static final LazyValue<Boolean> deferDownloadStatus = LazyFactory.create(() -> false);

    public static boolean isEnabled() {
        return false;
    }

    private IdleTaskConfig() {
    }
}
