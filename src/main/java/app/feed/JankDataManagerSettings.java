/*
 * Settings under key "jank_data_manager_setting": a lazily read config with a default instance,
 * plus separate lazy enable and delay values. Each value comes from its own LambdaTable entry.
 */
package app.feed;

import com.bytedance.ies.abmock.settings.SettingsKey;

@SettingsKey(key = "jank_data_manager_setting")
public final class JankDataManagerSettings {
    public static final JankDataConfig DEFAULT = new JankDataConfig();
    public static final LazyFactoryValue CONFIG = LazyFactory.create(LambdaTable.get(125));
    public static final LazyFactoryValue ENABLE = LazyFactory.create(LazyMode.NONE, LambdaTable.get(124));
    public static final LazyFactoryValue DELAY = LazyFactory.create(LazyMode.NONE, LambdaTable.get(123));

    public static final JankDataConfig getConfig() {
        return (JankDataConfig) CONFIG.getValue();
    }
}
