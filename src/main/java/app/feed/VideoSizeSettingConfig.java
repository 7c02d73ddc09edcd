/*
 * Returns the video_size string that PreviewSizeConfig.parseVideoSize reads as the base recording
 * size, in a form such as 576x1024.
 */
package app.feed;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.ies.abmock.settings.SettingsKey;

@SettingsKey(L = "video_size")
public final class VideoSizeSettingConfig {

    public static final String getVideoSizeSetting() {
        SettingsManager.L();
        return SettingsManager.L("video_size", "");
    }

}
