/*
 * Declares the settings key "silent_share_list" with an empty SilentShare array as the default.
 */
package app.feed;

import com.bytedance.ies.abmock.settings.SettingsKey;

@SettingsKey(L = "silent_share_list")
public final class SilentShareListConfig {
    public static SilentShare[] defaultValue = new SilentShare[0];
}
