package app.feed;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's named preference files; get, getPrefs and getSharedPreferences are one lookup. */
public final class ConfigPrefs {
    private ConfigPrefs() {
    }

    public static SharedPreferences get(Context context, String name, int mode) {
        return context.getSharedPreferences(name, mode);
    }

    public static SharedPreferences getPrefs(Context context, String name, int mode) {
        return get(context, name, mode);
    }

    public static SharedPreferences getSharedPreferences(Context context, String name, int mode) {
        return get(context, name, mode);
    }
}
