/*
 * Reads the ad_tracker_config string setting, with an empty string as the default value.
 */
package app.feed;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.ies.abmock.settings.SettingsKey;

@SettingsKey(key = "ad_tracker_config")
public final class AdTrackerConfig {
    public static String getAdTrackerConfig() {
        SettingsManager.getInstance();
        return SettingsManager.getString("ad_tracker_config", "");
    }
}
