/*
 * Reports true only when SettingsManager.L, given use_hardcode and 0, yields exactly 1, so 2 or -1
 * count as false.
 */
package app.feed;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.ies.abmock.settings.SettingsKey;

@SettingsKey(L = "use_hardcode")
public final class UseHardcodeConfig {
    public static final boolean isUseHardcode() {
        SettingsManager.L();
        return SettingsManager.L("use_hardcode", 0) == 1;
    }
}
