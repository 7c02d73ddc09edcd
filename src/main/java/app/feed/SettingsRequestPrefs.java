/*
 * Opens the settings-request preferences file when the class first loads, and defines the
 * ab_common_meta_version string preference.
 */
package app.feed;

import android.content.SharedPreferences;

public final class SettingsRequestPrefs {
    public static final SharedPreferences prefs;
    public static final StringPreference abCommonMetaVersion;

    static {
        prefs = ConfigPrefs.getPrefs(AppEnvironmentHolder.application, "sp_settings_request_v1", 0);
        abCommonMetaVersion = new StringPreference("ab_common_meta_version", "");
    }

}
