package app.feed;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's own preferences file, for values that belong to no feature store (the start-up retry count). */
public final class PrefsProvider {
    private PrefsProvider() {
    }

    public static SharedPreferences get() {
        return ConfigPrefs.get(AppEnvironmentHolder.application, "app_prefs", Context.MODE_PRIVATE);
    }
}
