package app.feed;

import android.content.Context;
import android.content.SharedPreferences;

/** Values kept in the shared preferences file that the subclass names in initConfig. */
public abstract class ConfigBase {
    public String configName;

    /** Sets configName. */
    public abstract void initConfig();

    public final void put(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    private SharedPreferences getPreferences(Context context) {
        if (configName == null) {
            initConfig();
        }
        return context.getSharedPreferences(configName, Context.MODE_PRIVATE);
    }
}
