/*
 * Loads the "low_image_resolution_list" setting once, in the static initializer, and keeps it in
 * resolutionList; later changes to the setting are not re-read here.
 */
package app.feed;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.ies.abmock.settings.SettingsKey;

@SettingsKey(key = "low_image_resolution_list")
public final class LowImageResolutionSettings {
    public static LowResolutionPathList defaultResolutionList = new LowResolutionPathList(new String[]{""});

    public static LowResolutionPathList resolutionList;

    static {
        // A null result falls back to defaultResolutionList, a list holding one empty entry, so
        // resolutionList is non-null after class load.
        LowResolutionPathList setting = (LowResolutionPathList) SettingsManager.getInstance().getSettingOrDefault("low_image_resolution_list", LowResolutionPathList.class, defaultResolutionList);
        if (setting != null) {
            resolutionList = setting;
        } else {
            resolutionList = defaultResolutionList;
        }
    }

}
