/*
 * Supplies the current offline mode config from a lazily created settings value declared under the
 * lite_offline_mode_config key.
 */
package app.feed;

import com.bytedance.ies.abmock.settings.SettingsKey;

@SettingsKey(L = "lite_offline_mode_config")
public final class OfflineModeConfigProvider {
    public static final OfflineModeConfig defaultConfig = null;
    public static final LazyFactoryValue configValue;

    static {
        LazyFactoryValue value = LazyFactory.create(StringTable.getEntry(828));
        configValue = value;
    }

    public static final OfflineModeConfig getConfig() {
        // The cast fails if the lazy value is not an OfflineModeConfig.
        return (OfflineModeConfig) configValue.getValue();
    }
}
