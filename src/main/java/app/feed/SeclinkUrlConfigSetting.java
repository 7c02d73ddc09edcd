/*
 * Loads the SeclinkWhiteListConfig for its key once, at class load, falling back to the built-in
 * defaults.
 */
package app.feed;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.ies.abmock.settings.SettingsKey;

@SettingsKey(L = "seclink_url_config_setting")
public final class SeclinkUrlConfigSetting {
    public static SeclinkWhiteListConfig defaultConfig;
    public static SeclinkWhiteListConfig config;

    static {
        // The static field holds the defaults before the lookup, so it is non-null even while the
        // lookup runs.
        config = (defaultConfig = new SeclinkWhiteListConfig());
        SeclinkWhiteListConfig config;
        try {
            // This local variable shadows the static field. A null result and a thrown exception
            // both end with defaultConfig being assigned below.
            config = (SeclinkWhiteListConfig) SettingsManager.L().L("seclink_url_config_setting", SeclinkWhiteListConfig.class, defaultConfig);
            if (config == null) {
                config = defaultConfig;
            }
        } catch (Exception e) {
            config = defaultConfig;
        }
        SeclinkUrlConfigSetting.config = config;
    }
}
