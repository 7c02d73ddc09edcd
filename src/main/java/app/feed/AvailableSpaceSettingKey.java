package app.feed;

import com.bytedance.ies.abmock.settings.SettingsKey;

@SettingsKey(L = "nearby_transfer_available_space_in_mb")
public final class AvailableSpaceSettingKey {
    public static final LazyFactoryValue setting = LazyFactory.create(StringTable.get(787));

    /** The setting in MiB, as the receiver reads it. */
    public static int getValue() {
        return ((Number) setting.getValue()).intValue();
    }
}
