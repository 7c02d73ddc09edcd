package app.feed;

import com.bytedance.keva.Keva;
import com.google.gson.Gson;

import java.util.concurrent.ConcurrentHashMap;

/** The experiment values received from the server, kept on the device by key. */
public final class ABTestLocalStore {
    public static final ABTestLocalStore instance = new ABTestLocalStore();
    /** The same store; some callers name it this way. */
    public static final ABTestLocalStore store = instance;

    private final Keva repo = Keva.getRepo("ab_test_local_store");
    private final Gson gson = new Gson();
    /** Values already read, by key; a write replaces or drops the key so a read sees it. */
    public final Cache cache = new Cache();
    private final Storage storage = new Storage();

    private ABTestLocalStore() {
    }

    public Gson getGson() {
        return gson;
    }

    /** The persistent side: it writes the repo and leaves the cache as it is. */
    public Storage getStorage() {
        return storage;
    }

    public boolean contains(String key) {
        return repo.contains(key);
    }

    // A read takes the cached value when it has the asked type (any number for the number
    // reads); otherwise it reads the repo and caches what the repo holds.

    public int getInt(String key, int defValue) {
        Object cached = cache.get(key);
        if (cached instanceof Number) {
            return ((Number) cached).intValue();
        }
        int value = repo.getInt(key, defValue);
        cacheIfHeld(key, value);
        return value;
    }

    public boolean getBoolean(String key, boolean defValue) {
        Object cached = cache.get(key);
        if (cached instanceof Boolean) {
            return (Boolean) cached;
        }
        boolean value = repo.getBoolean(key, defValue);
        cacheIfHeld(key, value);
        return value;
    }

    public long getLong(String key, long defValue) {
        Object cached = cache.get(key);
        if (cached instanceof Number) {
            return ((Number) cached).longValue();
        }
        long value = repo.getLong(key, defValue);
        cacheIfHeld(key, value);
        return value;
    }

    public float getFloat(String key, float defValue) {
        Object cached = cache.get(key);
        if (cached instanceof Number) {
            return ((Number) cached).floatValue();
        }
        float value = repo.getFloat(key, defValue);
        cacheIfHeld(key, value);
        return value;
    }

    public double getDouble(String key, double defValue) {
        Object cached = cache.get(key);
        if (cached instanceof Number) {
            return ((Number) cached).doubleValue();
        }
        double value = repo.getDouble(key, defValue);
        cacheIfHeld(key, value);
        return value;
    }

    public String getString(String key, String defValue) {
        Object cached = cache.get(key);
        if (cached instanceof String) {
            return (String) cached;
        }
        String value = repo.getString(key, defValue);
        if (value != null) {
            cacheIfHeld(key, value);
        }
        return value;
    }

    public String[] getStringArray(String key, String[] defValue) {
        Object cached = cache.get(key);
        if (cached instanceof String[]) {
            return (String[]) cached;
        }
        String[] value = repo.getStringArray(key, defValue);
        if (value != null) {
            cacheIfHeld(key, value);
        }
        return value;
    }

    private void cacheIfHeld(String key, Object value) {
        if (repo.contains(key)) {
            cache.put(key, value);
        }
    }

    public void remove(String key) {
        repo.erase(key);
        cache.remove(key);
    }

    public void put(String key, boolean value) {
        repo.storeBoolean(key, value);
        cache.remove(key);
    }

    public void putBoolean(String key, boolean value) {
        put(key, value);
    }

    public void put(String key, int value) {
        repo.storeInt(key, value);
        cache.remove(key);
    }

    public void put(String key, long value) {
        repo.storeLong(key, value);
        cache.remove(key);
    }

    public void put(String key, float value) {
        repo.storeFloat(key, value);
        cache.remove(key);
    }

    public void put(String key, double value) {
        repo.storeDouble(key, value);
        cache.remove(key);
    }

    /** A null value removes the key. */
    public void put(String key, String value) {
        if (value == null) {
            repo.erase(key);
        } else {
            repo.storeString(key, value);
        }
        cache.remove(key);
    }

    /** A null array removes the key. */
    public void putArray(String key, String[] value) {
        if (value == null) {
            repo.erase(key);
        } else {
            repo.storeStringArray(key, value);
        }
        cache.remove(key);
    }

    /** The in-memory side: values by key, filled by reads. */
    public static final class Cache {
        private final ConcurrentHashMap<String, Object> values = new ConcurrentHashMap<>();

        public boolean contains(String key) {
            return values.containsKey(key);
        }

        public void put(String key, Object value) {
            values.put(key, value);
        }

        Object get(String key) {
            return values.get(key);
        }

        void remove(String key) {
            values.remove(key);
        }
    }

    /** The persistent side: the repo, written by value type. */
    public final class Storage {
        public void put(String key, long value) {
            repo.storeLong(key, value);
        }

        public void put(String key, float value) {
            repo.storeFloat(key, value);
        }

        public void put(String key, double value) {
            repo.storeDouble(key, value);
        }
    }
}
