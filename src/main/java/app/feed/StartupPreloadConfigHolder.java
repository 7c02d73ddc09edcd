package app.feed;

public final class StartupPreloadConfigHolder {
    public static PlayerPreloadConfig config;

    static {
        ConfigManager2.getInstance();
        // Read once at class load. Readers must handle a null config.
        config = (PlayerPreloadConfig) ConfigManager2.getObjectOr(true, "player_startup_preload_config_exp",
                PlayerPreloadConfig.class, StartupPreloadConfigDefault.DEFAULT);
    }
}
