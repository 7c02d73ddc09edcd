package app.feed;

/**
 * Config switch for pre-connecting to the hosts of the coming videos. Read on first use.
 */
public final class PreconnectConfig {
    public static final LazyValue<Boolean> enabled = LazyFactory.create(() -> LayeredConfigManager.getBoolean(false, "enable_preconnection", false));

    private PreconnectConfig() {
    }
}
