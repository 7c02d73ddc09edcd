package app.feed;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.ies.abmock.settings.SettingsKey;
import com.ss.android.ugc.aweme.specact.settings.TouchPointSettingParam;

@SettingsKey(L = "ut_touch_point_setting")
public final class TouchPointSettings {
    /** Touch points off, used while the setting is absent. */
    public static final TouchPointSettingParam DEFAULT = new TouchPointSettingParam();

    /**
     * Falls back to DEFAULT when the settings lookup returns null.
     */
    public static TouchPointSettingParam get() {
        TouchPointSettingParam param = (TouchPointSettingParam) SettingsManager.L().L("ut_touch_point_setting", TouchPointSettingParam.class, DEFAULT);
        return param != null ? param : DEFAULT;
    }
}
