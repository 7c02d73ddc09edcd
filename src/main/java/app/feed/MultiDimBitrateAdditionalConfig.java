package app.feed;

public final class MultiDimBitrateAdditionalConfig {
    public static com.google.gson.g config;

    static {
        ConfigManager2.getInstance();
        // Read once at class load, so later config changes are not seen.
        config = (com.google.gson.g) ConfigManager2.getObjectOr(true, "multidimensional_bitrate_curve_config_additional",
                com.google.gson.g.class, MultiDimBitrateAdditionalConfigDefault.DEFAULT);
    }
}
