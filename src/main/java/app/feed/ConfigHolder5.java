package app.feed;

public final class ConfigHolder5 implements LoaderConfigSource {
    public final GeckoRequestConfig config;

    public ConfigHolder5(GeckoRequestConfig config) {
        this.config = config;
    }

    /**
     * The conversion writes normalized names back into bundle.names.
     */
    public ConfigHolder5 (GeckoConfigBundle bundle) {
        this(ConfigConverter.toResourceConfig(bundle));
    }
}
