package common;

import com.bytedance.ies.abmock.SettingsManager;

/**
 * The push notice switches: bit 0 turns on the uploader registered at launch, bit 1 the handling
 * in the app-background phase. Both are off unless the settings say otherwise.
 */
public final class PushNoticeConfig {
    private PushNoticeConfig() {
    }

    public static int getFlags() {
        return SettingsManager.getInt("push_notice_flags", 0);
    }
}
