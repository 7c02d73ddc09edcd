package app.feed;

import com.bytedance.keva.Keva;
import com.google.gson.Gson;

/** The experiment values received from the server, kept on the device by key. */
public final class ABTestLocalStore {
    public static final ABTestLocalStore instance = new ABTestLocalStore();
    /** The same store; some callers name it this way. */
    public static final ABTestLocalStore store = instance;

    private final Keva repo = Keva.getRepo("ab_test_local_store");
    private final Gson gson = new Gson();

    private ABTestLocalStore() {
    }

    public Gson getGson() {
        return gson;
    }

    public boolean contains(String key) {
        return repo.contains(key);
    }

    public int getInt(String key, int defValue) {
        return repo.getInt(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return repo.getBoolean(key, defValue);
    }

    public void remove(String key) {
        repo.erase(key);
    }

    public void put(String key, boolean value) {
        repo.storeBoolean(key, value);
    }

    public void putBoolean(String key, boolean value) {
        repo.storeBoolean(key, value);
    }

    public void put(String key, int value) {
        repo.storeInt(key, value);
    }

    public void put(String key, long value) {
        repo.storeLong(key, value);
    }

    public void put(String key, float value) {
        repo.storeFloat(key, value);
    }

    public void put(String key, double value) {
        repo.storeDouble(key, value);
    }

    /** A null value removes the key. */
    public void put(String key, String value) {
        if (value == null) {
            repo.erase(key);
        } else {
            repo.storeString(key, value);
        }
    }

    /** A null array removes the key. */
    public void putArray(String key, String[] value) {
        if (value == null) {
            repo.erase(key);
        } else {
            repo.storeStringArray(key, value);
        }
    }
}
