package app.feed;

/**
 * Config switch: in the detail feed the comment panel is preloaded a little after the item is selected, not at once.
 */
public final class CommentPreloadConfig {
    private static final LazyValue<Boolean> flag =
            LazyFactory.create(() -> ConfigManager2.getInt(false, "detail_comment_preload_delay", 0) == 1);

    public static boolean isDelayed() {
        return flag.getValue();
    }

    private CommentPreloadConfig() {
    }
}
