/*
 * Holds the core_offline_event list, which stays null until something assigns it.
 */
package app.feed;

import com.bytedance.ies.abmock.settings.SettingsKey;

import java.util.List;

@SettingsKey(L = "core_offline_event")
public final class CoreOfflineEventSetting {
    public static List<String> events;

}
