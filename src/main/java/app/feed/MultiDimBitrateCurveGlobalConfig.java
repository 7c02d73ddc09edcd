/*
 * Loads the JSON array multidimensional_bitrate_curve_config_global once at class load, falling
 * back to the null constant in MultiDimBitrateCurveGlobalConfigDefault.
 */
package app.feed;

public final class MultiDimBitrateCurveGlobalConfig {
    public static com.google.gson.JsonArray config;

    static {
        LayeredConfigManager.getInstance();
        config = (com.google.gson.JsonArray) LayeredConfigManager.getObjectOr(true, "multidimensional_bitrate_curve_config_global", com.google.gson.JsonArray.class,
                MultiDimBitrateCurveGlobalConfigDefault.DEFAULT);
    }
}
