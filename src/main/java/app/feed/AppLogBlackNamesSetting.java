/*
 * Holds the applog_black_names list, which stays null until something assigns it.
 */
package app.feed;

import com.bytedance.ies.abmock.settings.SettingsKey;

import java.util.List;

@SettingsKey(L = "applog_black_names")
public final class AppLogBlackNamesSetting {
    public static List<String> names;

}
