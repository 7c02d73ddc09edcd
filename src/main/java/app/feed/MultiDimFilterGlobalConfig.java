package app.feed;

public final class MultiDimFilterGlobalConfig {
    public static com.google.gson.g config;

    static {
        ConfigManager2.getInstance();
        // Read once at class load. A null config is possible.
        config = (com.google.gson.g) ConfigManager2.getObjectOr(true, "multidimensional_bitrate_filter_config_global", com.google.gson.g.class,
                    MultiDimFilterGlobalConfigDefault.DEFAULT);
    }
}
