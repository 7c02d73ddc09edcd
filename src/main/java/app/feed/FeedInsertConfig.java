package app.feed;

/**
 * Whether a video the user just published goes into the recommend feed right after the current
 * item; otherwise it goes to the top of the follow feed.
 */
public final class FeedInsertConfig {
    private static final LazyValue<Boolean> flag =
            LazyFactory.create(() -> ConfigManager2.getBoolean(false, "feed_insert_published_after_current", false));

    private FeedInsertConfig() {
    }

    public static boolean isEnabled() {
        return flag.getValue();
    }
}
