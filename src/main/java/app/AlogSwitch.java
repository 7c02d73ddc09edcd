package app;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.ies.abmock.settings.SettingsKey;

/** Whether ALog and the crash SDK run: the "ultra_lite_enable_alog_3" setting, off unless set. */
@SettingsKey(L = "ultra_lite_enable_alog_3")
public final class AlogSwitch {
    private AlogSwitch() {
    }

    public static boolean isEnabled() {
        SettingsManager.L();
        return SettingsManager.L("ultra_lite_enable_alog_3", 0) > 0;
    }
}
