package app.feed;

import android.content.Context;
import android.content.SharedPreferences;

/** The nearby feature's stored flags: whether its entrance guide showed, and when it last did. */
public final class NearbyPrefs {
    private static volatile NearbyPrefs instance;

    public final SharedPreferences preferences;

    private NearbyPrefs(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** Null before the app context is set. */
    public static NearbyPrefs get() {
        if (instance == null && AppContextHolder.application != null) {
            synchronized (NearbyPrefs.class) {
                if (instance == null) {
                    instance = new NearbyPrefs(AppContextHolder.application.getSharedPreferences("nearby_prefs", Context.MODE_PRIVATE));
                }
            }
        }
        return instance;
    }

    public long getLastShowTime() {
        return preferences.getLong("lastShowTime", 0L);
    }

    public void markGuideShown() {
        preferences.edit().putBoolean("showNearbyEntranceGuide", true).putLong("lastShowTime", System.currentTimeMillis()).apply();
    }
}
