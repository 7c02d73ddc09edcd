package app.feed;

/**
 * Config value naming the video preloader in use, reported with play events. Read once when the class loads.
 */
public final class PreloaderTypeConfig {
    public static final int type = LayeredConfigManager.getInt(false, "preloader_type", 0);

    private PreloaderTypeConfig() {
    }
}
