package app.feed;

/** Whether the launch preload of the first feed page goes through FeedDataPreloader. */
public final class FeedPreloadFlags {
    public static boolean useDataPreloader = ConfigManager2.getBoolean(false, "feed_use_data_preloader", false);

    private FeedPreloadFlags() {
    }
}
