/*
 * Loads player_startup_preload_config_exp as a PlayerPreloadConfig once at class load; without it
 * the field takes the null fallback.
 */
package app.feed;

public final class StartupPreloadConfigHolder {
    public static PlayerPreloadConfig config;

    static {
        LayeredConfigManager.getInstance();
        config = (PlayerPreloadConfig) LayeredConfigManager.getObjectOr(true, "player_startup_preload_config_exp",
                PlayerPreloadConfig.class, StartupPreloadConfigDefault.DEFAULT);
    }
}
