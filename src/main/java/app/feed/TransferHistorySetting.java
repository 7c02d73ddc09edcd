/*
 * Reads the enable_nearby_transfer_history setting lazily as a Boolean; the stored value must be a
 * Boolean or the cast fails.
 */
package app.feed;

import com.bytedance.ies.abmock.settings.SettingsKey;

@SettingsKey(L = "enable_nearby_transfer_history")
public final class TransferHistorySetting {
    public static final LazyFactoryValue setting = LazyFactory.create(StringTable.get(788));

    public static boolean isEnabled() {
        return ((Boolean) setting.getValue()).booleanValue();
    }
}
