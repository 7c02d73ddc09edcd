/*
 * Passes video_bitrate and 1.0F to SettingsManager.L; the result is the base bitrate that a
 * nonzero category entry may replace.
 */
package app.feed;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.ies.abmock.settings.SettingsKey;

@SettingsKey(L = "video_bitrate")
public final class VideoBitrateConfig {
    public static final float getVideoBitrate() {
        SettingsManager.L();
        return SettingsManager.L("video_bitrate", 1.0F);
    }
}
