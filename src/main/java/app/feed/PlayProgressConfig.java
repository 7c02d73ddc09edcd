package app.feed;

/**
 * Config switch: a video played before starts again at its saved progress. Only the value 1 counts as on.
 */
public final class PlayProgressConfig {
    private PlayProgressConfig() {
    }

    public static boolean isEnabled() {
        return LayeredConfigManager.getInt(false, "prerender_play_progress_enable_exp", 0) == 1;
    }
}
