/*
 * Maps keys to SharedPreferences: "device_id" goes to the default preferences, and every other key
 * goes to the named config preferences. Removal deletes the key and then continues with
 * ChainedStore's own propagate.
 */
package app.feed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * Key-value store backed by SharedPreferences. The "device_id" key
 * is kept in separate preferences.
 */
public final class PreferenceStore extends ChainedStore {

    public final SharedPreferences primaryPrefs;
    public final SharedPreferences deviceIdPrefs;

    public PreferenceStore(Context context) {
        // A null context fails at once instead of failing later inside the preference lookup.
        if (context == null) {
            throw new IllegalArgumentException("");
        }
        primaryPrefs = ConfigPrefs.get(context, PrefsFactory.getPrefsName(), Context.MODE_PRIVATE);
        deviceIdPrefs = PrefsFactory.getDefaultPrefs(context);
    }

    /**
     * Every read, write and removal picks its file here, so device_id never lands in the primary
     * file.
     */
    private SharedPreferences prefsFor(String key) {
        if ("device_id".equals(key)) {
            return deviceIdPrefs;
        }
        return primaryPrefs;
    }

    @Override
    public final String lookup(String key) {
        return prefsFor(key).getString(key, null);
    }

    @Override
    public final void store(String key, String value) {
        // Null or empty values are ignored, so store cannot clear a key; clearing goes through
        // propagate.
        if (!TextUtils.isEmpty(value)) {
            SharedPreferences.Editor editor = prefsFor(key).edit();
            editor.putString(key, value);
            // apply() writes asynchronously, and an immediate lookup still sees the new value in
            // memory.
            editor.apply();
        }
    }

    @Override
    public final void propagate(String key) {
        SharedPreferences prefs = prefsFor(key);
        // The key is removed only if it is present, and the file is chosen again for the edit.
        if (prefs != null && prefs.contains(key)) {
            prefsFor(key).edit().remove(key).apply();
        }
        lookup(key);

        super.propagate(key);
    }

}
