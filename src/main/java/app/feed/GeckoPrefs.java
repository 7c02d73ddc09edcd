/*
 * Reads and writes strings in the sp_gecko preferences. Each access first calls initPrefs, which
 * opens the preferences through ConfigPrefs on first use and reuses them after that. putString2
 * saves with apply, so the write reaches disk in the background.
 */
package app.feed;

import android.content.Context;
import android.content.SharedPreferences;

public final class GeckoPrefs {
    public SharedPreferences sharedPreferences;

    public GeckoPrefs(byte b) {}

    public final void initPrefs(Context context) {
        if (this.sharedPreferences == null) {
            this.sharedPreferences = ConfigPrefs.getSharedPreferences(context, "sp_gecko", 0);
        }
    }

    public final void putString2(Context context, String str, String str2) {
        initPrefs(context);
        SharedPreferences sp = sharedPreferences;
        sp.edit().putString(str, str2).apply();
    }

    public final String getString(Context context, String str, String str2) {
        initPrefs(context);
        SharedPreferences sp = this.sharedPreferences;
        return sp.getString(str, str2);
    }
}
