package app.feed;

/**
 * The comment panel preload experiment ("comment_panel_preload_optimized", a boolean key registered
 * in the first commit's settings, read once; off when unset): when on, the detail feed preloads the
 * comment panel a little after the item is selected instead of at once.
 */
public final class CommentPreloadConfig {
    private static final LazyValue<Boolean> flag =
            LazyFactory.create(() -> ABTestManager.getBoolean(true, "comment_panel_preload_optimized", false));

    public static boolean isDelayed() {
        return flag.getValue();
    }

    private CommentPreloadConfig() {
    }
}
