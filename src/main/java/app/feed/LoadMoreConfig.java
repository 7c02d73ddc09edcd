package app.feed;

/**
 * Config switch: the feed loads more quietly, without the load-more status view.
 */
public final class LoadMoreConfig {
    private static final LazyValue<Boolean> flag =
            LazyFactory.create(() -> ConfigManager2.getInt(false, "feed_silent_load_more", 0) == 1);

    public static boolean isEnabled() {
        return flag.getValue();
    }

    private LoadMoreConfig() {
    }
}
