/*
 * Reads the inapp_update_switch_strategy setting as an int, passing 0 as the default value.
 */
package app.feed;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.ies.abmock.settings.SettingsKey;

@SettingsKey(key = "inapp_update_switch_strategy")
public final class InAppUpdateSwitchSettings {
    public static final int getSwitchStrategy() {
        SettingsManager.getInstance();
        return SettingsManager.getInt("inapp_update_switch_strategy", 0);
    }
}
