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

    /** The named file of the ids and values this app keeps. */
    public static SharedPreferences create(Context context) {
        return ConfigPrefs.get(context, getPrefsName(), Context.MODE_PRIVATE);
    }

    public static SharedPreferences getDefaultPrefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
