/*
 * Holds a static string array tied to a settings key by annotation; it starts empty.
 */
package app.feed;

import com.bytedance.ies.abmock.settings.SettingsKey;

@SettingsKey(L = "lite_close_native_prefetch_list")
public final class NativePrefetchSettings {

    public static String[] closedPrefetchList = new String[0];
}
