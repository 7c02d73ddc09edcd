package app.feed;

import android.accounts.Account;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Google sign-in store: one preferences file holding the default account's key, and the
 * account and options JSON saved under "googleSignInAccount:KEY" and "googleSignInOptions:KEY".
 * Every access holds lock.
 */
public final class SignInPreferences {
    private static final Lock instanceLock = new ReentrantLock();
    private static SignInPreferences instance;

    public final Lock lock = new ReentrantLock();
    public final SharedPreferences preferences;

    private SignInPreferences(Context context) {
        this.preferences = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }

    public static SignInPreferences getInstance(Context context) {
        instanceLock.lock();
        try {
            if (instance == null) {
                instance = new SignInPreferences(context.getApplicationContext());
            }
            return instance;
        } finally {
            instanceLock.unlock();
        }
    }

    public static String buildKey(String prefix, String id) {
        return prefix + ":" + id;
    }

    public final void saveToStore(String key, String value) {
        lock.lock();
        try {
            preferences.edit().putString(key, value).apply();
        } finally {
            lock.unlock();
        }
    }

    public final String getFromStore(String key) {
        lock.lock();
        try {
            return preferences.getString(key, null);
        } finally {
            lock.unlock();
        }
    }

    /** The saved default account, or null when none is saved or its JSON cannot be read. */
    public final GoogleSignInAccount getSavedDefaultAccount() {
        String json = getSavedJson("googleSignInAccount");
        if (json == null) {
            return null;
        }
        try {
            JSONObject obj = new JSONObject(json);
            String photoUrl = obj.optString("photoUrl");
            ArrayList<Scope> scopes = new ArrayList<>();
            JSONArray array = obj.getJSONArray("grantedScopes");
            for (int i = 0; i < array.length(); i++) {
                scopes.add(new Scope(array.getString(i)));
            }
            return new GoogleSignInAccount(3, optString(obj, "id"), optString(obj, "tokenId"),
                    optString(obj, "email"), optString(obj, "displayName"),
                    TextUtils.isEmpty(photoUrl) ? null : Uri.parse(photoUrl), optString(obj, "serverAuthCode"),
                    obj.getLong("expirationTime"), obj.getString("obfuscatedIdentifier"), scopes,
                    optString(obj, "givenName"), optString(obj, "familyName"));
        } catch (JSONException e) {
            return null;
        }
    }

    /** The options saved with the default account, or null when none are saved or readable. */
    public final GoogleSignInOptions getSavedDefaultOptions() {
        String json = getSavedJson("googleSignInOptions");
        if (json == null) {
            return null;
        }
        try {
            JSONObject obj = new JSONObject(json);
            ArrayList<Scope> scopes = new ArrayList<>();
            JSONArray array = obj.getJSONArray("scopes");
            for (int i = 0; i < array.length(); i++) {
                scopes.add(new Scope(array.getString(i)));
            }
            String accountName = optString(obj, "accountName");
            return new GoogleSignInOptions(3, scopes,
                    TextUtils.isEmpty(accountName) ? null : new Account(accountName, "com.google"),
                    obj.getBoolean("idTokenRequested"), obj.getBoolean("serverAuthRequested"),
                    obj.getBoolean("forceCodeForRefreshToken"), optString(obj, "serverClientId"),
                    optString(obj, "hostedDomain"), Collections.emptyMap(), null);
        } catch (JSONException e) {
            return null;
        }
    }

    private String getSavedJson(String prefix) {
        String defaultKey = getFromStore("defaultGoogleSignInAccount");
        if (TextUtils.isEmpty(defaultKey)) {
            return null;
        }
        return getFromStore(buildKey(prefix, defaultKey));
    }

    private static String optString(JSONObject obj, String name) {
        return obj.has(name) ? obj.optString(name, null) : null;
    }
}
