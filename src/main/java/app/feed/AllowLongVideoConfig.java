/*
 * Exposes the allow_long_video flag by passing that key and false to SettingsManager.L and
 * returning the boolean it yields.
 */
package app.feed;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.ies.abmock.settings.SettingsKey;

@SettingsKey(L = "allow_long_video")
public final class AllowLongVideoConfig {
    public static final boolean isAllowLongVideo() {
        SettingsManager.L();
        return SettingsManager.L("allow_long_video", false);
    }
}
