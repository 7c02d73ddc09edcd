/*
 * Binds the "lite_profile_schema_settings" key to a ProfilePageUrls, with a freshly built instance
 * as the default.
 */
package app.feed;

import com.bytedance.ies.abmock.settings.SettingsKey;

@SettingsKey(L = "lite_profile_schema_settings")
public final class ProfileSchemaSettings {
    public static final ProfilePageUrls DEFAULT = new ProfilePageUrls();
}
