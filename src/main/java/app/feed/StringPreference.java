package app.feed;

/** One string value of the settings request preferences, read with its default when unset. */
public final class StringPreference {
    public final String key;
    public final String defaultValue;

    public StringPreference(String key, String defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public String get() {
        return SettingsRequestPrefs.prefs.getString(key, defaultValue);
    }

    public void set(String value) {
        SettingsRequestPrefs.prefs.edit().putString(key, value).apply();
    }
}
