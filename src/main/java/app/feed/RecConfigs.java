package app.feed;

/** The local recommended-user cache settings, read once. */
public final class RecConfigs {
    private static final LazyValue<RecConfig> config = LazyFactory.create(() ->
            ConfigManager2.getObjectOrDefault(false, "maf_local_cache_config", RecConfig.class, new RecConfig()));

    private RecConfigs() {
    }

    public static RecConfig current() {
        return config.getValue();
    }
}
