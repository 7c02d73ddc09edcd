package app.feed;

public final class MultiDimBitrateCurveGlobalConfig {
    public static com.google.gson.g config;

    static {
        ConfigManager2.getInstance();
        // Snapshot taken at class load. Readers must handle a null config.
        config = (com.google.gson.g) ConfigManager2.getObjectOr(true, "multidimensional_bitrate_curve_config_global", com.google.gson.g.class,
                MultiDimBitrateCurveGlobalConfigDefault.DEFAULT);
    }
}
