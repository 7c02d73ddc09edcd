package app.feed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Set;

/**
 * Stores bridge parameters in the "xbridge-storage" SharedPreferences. Values are encoded to
 * strings by StorageValueCodec on write and decoded on read.
 */
public final class SharedPrefStorage implements JsParamStore {
    public static final ContextBridgeProvider Companion = new ContextBridgeProvider((byte) 0);
    public SharedPreferences prefs;

    public SharedPrefStorage(Context context, byte b) {
        SharedPreferences sharedPreferences = ConfigPrefs.getSharedPreferences(context, "xbridge-storage", 0);
        this.prefs = sharedPreferences;
    }

    @Override
    public final Object getParam(String str) {
        // A null key, an absent key or an empty stored string all read as null.
        if (str == null || !this.prefs.contains(str)) {
            return null;
        }
        String value = this.prefs.getString(str, "");
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        return StorageValueCodec.decode(value);
    }

    @Override
    public final Object getParamOrDefault(String str, String str2) {
        // JsParamUtils.resolveParam decides how the default is applied.
        return JsParamUtils.resolveParam(this, str, str2);
    }

    @Override
    public final boolean setParam(String str, Object obj) {
        if (str != null && obj != null) {
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so true means the change was queued.
            this.prefs.edit().putString(str, StorageValueCodec.encode(obj)).apply();
            return true;
        }
        return false;
    }

    @Override
    public final Set<String> getParamNames() {
        // getAll returns every stored key, including any that StorageValueCodec did not write.
        return this.prefs.getAll().keySet();
    }

    @Override
    public final boolean hasParam(String str) {
        if (str != null) {
            // This removes the key and returns true for any non-null key, present or not.
            this.prefs.edit().remove(str).apply();
            return true;
        }
        return false;
    }
}
