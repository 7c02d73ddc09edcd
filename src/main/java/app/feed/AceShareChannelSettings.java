/*
 * Exposes the remotely configured share-channel setting: getSetting reads it through
 * settingHolder, whose supplier queries SettingsManager under the annotated key with a null
 * DEFAULT, so callers must handle null.
 */
package app.feed;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.ies.abmock.settings.SettingsKey;

@SettingsKey(key = "ace_share_channel_setting")
public final class AceShareChannelSettings {
    public static final ShareChannelConfig DEFAULT = null;
    public static final LazyValue settingHolder = LazyFactory.lazy(() -> SettingsManager.getInstance()
            .getSettingOrDefault("ace_share_channel_setting", ShareChannelConfig.class, DEFAULT));

    public static ShareChannelConfig getSetting() {
        return (ShareChannelConfig) settingHolder.getValue();
    }
}
