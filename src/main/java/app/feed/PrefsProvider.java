package app.feed;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's own preferences file, for values that belong to no feature store (the start-up retry count). */
public final class PrefsProvider {
    private static volatile SharedPreferences preferences;

    private PrefsProvider() {
    }

    public static SharedPreferences get() {
        if (preferences == null) {
            synchronized (PrefsProvider.class) {
                if (preferences == null) {
                    preferences = AppContextHolder2.application.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
                }
            }
        }
        return preferences;
    }
}
