/*
 * Loads the Lynx view command blacklist once, when the class loads, from SettingsManager under
 * ultra_lite_lynxview_command_blacklist. The single-entry default list is used both as the
 * settings default and as the fallback when the lookup throws.
 */
package app.feed;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.ies.abmock.settings.SettingsKey;

@SettingsKey(key = "ultra_lite_lynxview_command_blacklist")
public final class LynxCommandBlacklist {
    public static String[] defaultBlacklist = new String[]{"fallback_url"};
    public static String[] blacklist;

    static {
        String[] settings;
        try {
            SettingsManager settingsManager = SettingsManager.getInstance();
            settings = (String[]) settingsManager.getSettingOrDefault("ultra_lite_lynxview_command_blacklist", String[].class, defaultBlacklist);
        } catch (Exception e) {
            settings = defaultBlacklist;
        }
        blacklist = settings;
    }
}
