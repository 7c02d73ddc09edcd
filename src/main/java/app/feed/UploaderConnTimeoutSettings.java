/*
 * Marker class binding the ul_uploader_conn_timeout key for settings lookup.
 */
package app.feed;

import com.bytedance.ies.abmock.settings.SettingsKey;

@SettingsKey(key = "ul_uploader_conn_timeout")
public final class UploaderConnTimeoutSettings {
}
