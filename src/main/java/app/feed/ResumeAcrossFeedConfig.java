package app.feed;

/**
 * Config switch: the saved play progress also applies after switching between feeds.
 */
public final class ResumeAcrossFeedConfig {
    private static final LazyValue<Boolean> flag =
            LazyFactory.create(() -> ConfigManager2.getInt(false, "play_progress_cross_feed_enable", 0) == 1);

    public static boolean isEnabled() {
        return flag.getValue();
    }

    private ResumeAcrossFeedConfig() {
    }
}
