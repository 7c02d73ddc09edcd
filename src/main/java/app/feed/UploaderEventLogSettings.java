/*
 * Empty class annotated with the uploader event-log enable settings key.
 */
package app.feed;

import com.bytedance.ies.abmock.settings.SettingsKey;

@SettingsKey(key = "ul_uploader_enable_event_log")
public final class UploaderEventLogSettings {
}
