package app.feed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The preference files of the device identity: a named file for the ids and values this app
 * keeps, and the app's default preferences, where the device id lives.
 */
public final class PrefsFactory {
    private PrefsFactory() {
    }

    public static String getPrefsName() {
        return "device_register_prefs";
    }

    public static SharedPreferences getDefaultPrefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
