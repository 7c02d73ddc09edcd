package app.feed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request results kept until an expiry time, each stored as {"expire_timing": ms since the epoch,
 * "cache_value": value} under a key made of the url and an optional suffix.
 */
public final class CacheStore {
    private static volatile CacheStore instance;
    private SharedPreferences prefs;

    public static CacheStore getInstance() {
        if (instance == null) {
            synchronized (CacheStore.class) {
                if (instance == null) {
                    instance = new CacheStore();
                }
            }
        }
        return instance;
    }

    /** Null until AccountSdk has a context. */
    public static SharedPreferences getPreferences(CacheStore store) {
        if (store.prefs == null) {
            Context context = AccountSdk.getContext();
            if (context != null) {
                store.prefs = ConfigPrefs.getPrefs(context, "tt_account_request_cache", Context.MODE_PRIVATE);
            }
        }
        return store.prefs;
    }

    public static String buildKey(String url, String suffix) {
        return TextUtils.isEmpty(suffix) ? url : url + "_" + suffix;
    }

    public void put(String url, String suffix, String value, long expireTiming) {
        SharedPreferences store = getPreferences(this);
        if (store == null || TextUtils.isEmpty(url)) {
            return;
        }
        try {
            JSONObject entry = new JSONObject();
            entry.put("expire_timing", expireTiming);
            entry.put("cache_value", value);
            store.edit().putString(buildKey(url, suffix), entry.toString()).apply();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
