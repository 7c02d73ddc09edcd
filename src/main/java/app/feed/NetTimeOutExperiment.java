/*
 * Reads "net_common_time_out_ul" once at class load into config. When the lookup yields null, it
 * falls back to a config with no paths and the default timeouts; later value changes are not
 * re-read.
 */
package app.feed;

import kotlin.collections.EmptySet;

public final class NetTimeOutExperiment {
    public static NetTimeOutConfig defaultConfig;
    public static NetTimeOutConfig config;

    static {
        defaultConfig = new NetTimeOutConfig(EmptySet.INSTANCE);
        LayeredConfigManager.getInstance();
        NetTimeOutConfig config1 = (NetTimeOutConfig) LayeredConfigManager.getObjectOr(true, "net_common_time_out_ul", NetTimeOutConfig.class, defaultConfig);
        NetTimeOutConfig config2;
        if (config1 != null)
            config2 = config1;
        else config2 = defaultConfig;

        config = config2;
    }
}
