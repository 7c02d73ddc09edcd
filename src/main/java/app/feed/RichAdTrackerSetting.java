/*
 * Reads the enable_rich_ad_tracker flag, false by default, which AdLogEvent uses to choose its
 * send path.
 */
package app.feed;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.ies.abmock.settings.SettingsKey;

@SettingsKey(key = "enable_rich_ad_tracker")
public final class RichAdTrackerSetting {
    static {
        LazyFactory.create(SettingsInitializers.get(211));
    }

    public static boolean isEnabled() {
        SettingsManager.getInstance();
        return SettingsManager.getBoolean("enable_rich_ad_tracker", false);
    }
}
