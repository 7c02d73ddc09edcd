package common;

import app.feed.LazyFactory;
import app.feed.LazyValue;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.ies.abmock.settings.SettingsKey;

@SettingsKey(L = "dm_messages_redesign")
public final class DmRedesignSetting {
    /** The int setting, read on first use. */
    public static final LazyValue<Integer> settingLazy = LazyFactory.create(() -> SettingsManager.getInt("dm_messages_redesign", 0));

    private DmRedesignSetting() {
    }
}
