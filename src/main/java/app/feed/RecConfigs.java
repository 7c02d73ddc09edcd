package app.feed;

/**
 * The local recommended-user cache settings (lite_rec_user_local_opt_config); when absent, an empty
 * RecConfig: nothing kept.
 */
public final class RecConfigs {
    private static final RecConfig defaultConfig = new RecConfig();

    private RecConfigs() {
    }

    public static RecConfig current() {
        RecConfig config = (RecConfig) LayeredConfigManager.getObjectOr(true, "lite_rec_user_local_opt_config", RecConfig.class, defaultConfig);
        return config != null ? config : defaultConfig;
    }
}
