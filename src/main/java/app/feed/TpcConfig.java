package app.feed;

/**
 * Config switch: feed-unrelated tasks pause with the feed page once the user gave consent.
 */
public final class TpcConfig {
    private static final LazyValue<Boolean> flag =
            LazyFactory.create(() -> ConfigManager2.getBoolean(false, "tpc_pause_tasks_enable", false));

    public static boolean isEnabled() {
        return flag.getValue();
    }

    private TpcConfig() {
    }
}
