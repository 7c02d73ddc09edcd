/*
 * Reads search_detail_entrance_style from SettingsManager, with a default of 1. Whether it equals
 * 1 or 2 is frozen at class load, while getStyle reads the setting fresh on each call.
 */
package app.feed;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.ies.abmock.settings.SettingsKey;

@SettingsKey(key = "search_detail_entrance_style")
public final class SearchEntranceStyle {
    public static final boolean isStyleOne = (getStyle() == 1);
    public static final boolean isStyleTwo = (getStyle() == 2);


    public static int getStyle() {
        SettingsManager settingsManager = SettingsManager.getInstance();
        return settingsManager.getInt("search_detail_entrance_style", 1);
    }
}
