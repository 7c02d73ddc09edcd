package app.feed;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.keva.Keva;

/**
 * The app's general key-value repo (boot log, ipc options, region and launch flags), read through
 * Keva or as SharedPreferences of the same name.
 */
public final class KeyValueStore {
    public static final String REPO = "app_key_value_store";
    public static final KeyValueStore instance = new KeyValueStore();

    private final Keva keva = Keva.getRepo(REPO, 0);

    private KeyValueStore() {
    }

    public static KeyValueStore getInstance() {
        return instance;
    }

    public static Keva getKeva() {
        return instance.keva;
    }

    public void storeInt(String key, int value) {
        keva.storeInt(key, value);
    }

    public void storeLong(String key, long value) {
        keva.storeLong(key, value);
    }

    public long getLong(String key, long defaultValue) {
        return keva.getLong(key, defaultValue);
    }

    public void storeBoolean(String key, boolean value) {
        keva.storeBoolean(key, value);
    }

    public static SharedPreferences getPrefs() {
        return AppEnvironmentHolder.application.getSharedPreferences(REPO, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return instance.keva.getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        instance.keva.storeBoolean(key, value);
    }
}
