/*
 * Passes enable_foreground_publish and true to SettingsManager.L and returns the boolean it yields
 * as the foreground-publish switch.
 */
package app.feed;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.ies.abmock.settings.SettingsKey;

@SettingsKey(L = "enable_foreground_publish")
public final class EnableForegroundPublishConfig {
    public static final boolean isEnableForegroundPublish() {
        SettingsManager.L();
        return SettingsManager.L("enable_foreground_publish", true);
    }
}
