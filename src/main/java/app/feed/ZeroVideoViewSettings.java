/*
 * Declares the settings key zero_video_view_monitor and its default parameter, the same values
 * ZeroVideoViewSwitch falls back to.
 */
package app.feed;

import com.bytedance.ies.abmock.settings.SettingsKey;
import com.ss.android.ugc.aweme.vv.ZeroVideoViewSettingParam;

@SettingsKey(key = "zero_video_view_monitor")
public final class ZeroVideoViewSettings {

    public static ZeroVideoViewSettingParam settingParam = new ZeroVideoViewSettingParam(true, true, 50);
}
