/*
 * Passes record_open_high_profile and 1 to SettingsManager.L; VideoEncodeConfig treats a result of
 * 1 as handing the choice to RecordHardwareProfile.
 */
package app.feed;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.ies.abmock.settings.SettingsKey;

@SettingsKey(L = "record_open_high_profile")
public final class RecordOpenHighProfile {

    public static final int getRecordOpenHighProfile() {
        SettingsManager.L();
        return SettingsManager.L("record_open_high_profile", 1);
    }

}
