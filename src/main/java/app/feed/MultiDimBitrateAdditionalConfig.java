/*
 * Loads the JSON array multidimensional_bitrate_curve_config_additional once at class load,
 * falling back to the null constant in MultiDimBitrateAdditionalConfigDefault.
 */
package app.feed;

public final class MultiDimBitrateAdditionalConfig {
    public static com.google.gson.JsonArray config;

    static {
        LayeredConfigManager.getInstance();
        config = (com.google.gson.JsonArray) LayeredConfigManager.getObjectOr(true, "multidimensional_bitrate_curve_config_additional",
                com.google.gson.JsonArray.class, MultiDimBitrateAdditionalConfigDefault.DEFAULT);
    }
}
