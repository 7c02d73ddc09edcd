/*
 * Reads the enable_nearby_transfer setting lazily; any positive number enables nearby transfer,
 * and zero or a negative value disables it.
 */
package app.feed;

import com.bytedance.ies.abmock.settings.SettingsKey;

@SettingsKey(L = "enable_nearby_transfer")
public final class NearbyTransferSetting {
    public static final LazyFactoryValue setting = LazyFactory.create(StringTable.get(789));

    public static boolean isEnabled() {
        Object raw = setting.getValue();
        return ((Number) raw).intValue() > 0;
    }
}
