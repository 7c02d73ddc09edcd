/*
 * Settings holder for key aweme_appinfo_safehost_fields; safeHostFields is declared null.
 */
package app.feed;

import com.bytedance.ies.abmock.settings.SettingsKey;

@SettingsKey(L = "aweme_appinfo_safehost_fields")
public final class SafeHostSettings {
    public static final String[] safeHostFields = null;
}
