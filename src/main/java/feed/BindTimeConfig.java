package feed;

import app.feed.ConfigManager2;

/** How many milliseconds of binding a photo-mode page may run at once before the rest is posted. */
public final class BindTimeConfig {
    private BindTimeConfig() {
    }

    public static long threshold() {
        return ConfigManager2.getInt(true, "photo_mode_bind_time_threshold", 16);
    }
}
