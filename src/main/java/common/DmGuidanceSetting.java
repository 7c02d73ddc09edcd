package common;

import app.feed.LazyFactory;
import app.feed.LazyValue;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.ies.abmock.settings.SettingsKey;

@SettingsKey(L = "dm_messages_guidance")
public final class DmGuidanceSetting {
    /** The int setting, read on first use. */
    public static final LazyValue<Integer> settingLazy = LazyFactory.create(() -> SettingsManager.getInt("dm_messages_guidance", 0));

    private DmGuidanceSetting() {
    }
}
