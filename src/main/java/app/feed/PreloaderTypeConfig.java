package app.feed;

/**
 * Config value naming the video preloader in use, reported with play events. Read once when the class loads.
 */
public final class PreloaderTypeConfig {
    public static final int type = ConfigManager2.getInt(false, "preloader_type", 0);

    private PreloaderTypeConfig() {
    }
}
