/*
 * Loads the JSON array multidimensional_bitrate_filter_config_global once at class load, falling
 * back to the null constant in MultiDimFilterGlobalConfigDefault.
 */
package app.feed;

public final class MultiDimFilterGlobalConfig {
    public static com.google.gson.JsonArray config;

    static {
        LayeredConfigManager.getInstance();
        config = (com.google.gson.JsonArray) LayeredConfigManager.getObjectOr(true, "multidimensional_bitrate_filter_config_global", com.google.gson.JsonArray.class,
                    MultiDimFilterGlobalConfigDefault.DEFAULT);
    }
}
