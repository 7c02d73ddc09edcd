package app.feed;

import android.content.Context;
import android.preference.PreferenceManager;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

/**
 * Reading the account that another app of the same maker shares: the context the read starts
 * from, and the callback told its result.
 */
public final class SharedAccountReadHolder {
    /** Set once the application exists; the read activity is started from it. */
    public static volatile Context context = AppEnvironmentHolder.application;
    /** Told the result of the current read; null when nobody waits for one. */
    public static volatile LoginStatusCallback callback;

    /**
     * Saves the accounts' user and device ids as a JSON array under key in the app's default
     * preferences (the session id is not written to storage). The callback is told the result of
     * the next read.
     */
    public static void saveAccountInfo(Context context, List<AccountInfoProvider> accounts, String key,
                                       LoginStatusCallback callback) {
        JSONArray array = new JSONArray();
        for (AccountInfoProvider account : accounts) {
            JSONObject item = new JSONObject();
            CrashJsonUtils.put(item, "user_id", account.getDescription());
            CrashJsonUtils.put(item, "device_id", account.getUrl());
            array.put(item);
        }
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, array.toString()).apply();
        SharedAccountReadHolder.callback = callback;
    }

    public static void report(ResultEvent event) {
        LoginStatusCallback current = callback;
        if (current != null) {
            current.onLoginStatusChanged(event);
        }
    }
}
