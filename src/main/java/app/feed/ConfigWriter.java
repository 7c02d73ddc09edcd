package app.feed;

import android.content.SharedPreferences;

/**
 * Writes config values into its SharedPreferences; flagValue is the value AbTestNameTask stores
 * under the module-name key.
 */
public final class ConfigWriter {
    public final SharedPreferences prefs;
    public final String flagValue;

    public ConfigWriter(SharedPreferences prefs, String flagValue) {
        this.prefs = prefs;
        this.flagValue = flagValue;
    }

    public final void write(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
