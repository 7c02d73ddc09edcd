package app.feed;

/**
 * Whether the home feed starts playing its items by itself (on unless the setting turns it off).
 */
public final class HomeVisibility {
    public static boolean isAutoPlayEnabled() {
        return ConfigManager2.getBoolean(false, "feed_auto_play", true);
    }

    private HomeVisibility() {
    }
}
