/*
 * Marker class carrying the ul_uploader_rw_timeout key for the settings framework.
 */
package app.feed;

import com.bytedance.ies.abmock.settings.SettingsKey;

@SettingsKey(key = "ul_uploader_rw_timeout")
public final class UploaderRwTimeoutSettings {
}
