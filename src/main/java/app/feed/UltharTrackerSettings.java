/*
 * Holds the names of the twelve pages listed for tracking. The array is public and non-final, so
 * other code can replace or edit it.
 */
package app.feed;

import com.bytedance.ies.abmock.settings.SettingsKey;

@SettingsKey(L = "ulthar_tracker_settings")
public final class UltharTrackerSettings {
    public static String[] trackedPages;

    public UltharTrackerSettings() {
        super();
    }

    static {
        UltharTrackerSettings.trackedPages = new String[] { "aggregation", "profile", "settings", "dm_messages", "dm_conversations", "suggest_account_popup", "inbox", "comment", "discover", "search_home", "share", "discover_v2" };
    }

}
