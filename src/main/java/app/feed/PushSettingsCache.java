/*
 * A lazily created singleton that loads the "app_setting" preferences on demand. getInstance and
 * initPreferences use double-checked locking on volatile fields, so only the first caller creates
 * the instance or loads the preferences, and later callers skip the lock.
 */
package app.feed;

import android.content.Context;
import android.content.SharedPreferences;

public class PushSettingsCache {
    public PushLock lock = new PushLock();
    public volatile boolean enabled = false;
    public SharedPreferences preferences;
    public static volatile PushSettingsCache instance;
    public volatile boolean prefsLoaded;

    public static PushSettingsCache getInstance() {
        if (instance == null) {
            synchronized (PushSettingsCache.class) {
                if (instance == null) {
                    instance = new PushSettingsCache();
                }
            }
        }
        return instance;
    }

    public static void initPreferences(PushSettingsCache cache) {
        if (cache.prefsLoaded) {
            return;
        }
        synchronized (cache) {
            if (!cache.prefsLoaded) {
                Context context = PushModuleStateHolder.getContext();
                cache.preferences = ConfigPrefs.get(context, "app_setting", 0);
                // Set after preferences is assigned; because the flag is volatile, a thread that
                // sees it as true also sees the preferences.
                cache.prefsLoaded = true;
            }
        }
    }
}
