package app.feed;

/**
 * Whether a music reset keeps the existing trim when a full recording window from its start fits.
 */
public final class MusicTrimKeepConfig {
    public static boolean isEnabled() {
        ConfigManager2.getInstance();
        return ConfigManager2.getBoolean(true, "music_trim_keep_on_reset", false);
    }
}
