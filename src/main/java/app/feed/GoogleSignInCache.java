/*
 * Keeps one process-wide sign-in cache backed by SignInPreferences, used to wipe stored sign-in
 * data or to record the default account. getInstance converts its context to the application
 * context before the lazily built singleton is created. The first context to arrive is the one
 * kept. Writes and clears are synchronized on the cache instance.
 */
package app.feed;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import org.json.JSONObject;

public final class GoogleSignInCache {
    public static GoogleSignInCache instance;
    public SignInPreferences storage;

    public GoogleSignInCache(Context context) {
        this.storage = SignInPreferences.getInstance(context);
        // The saved account and options are read once here, and the returned values are dropped.
        this.storage.getSavedDefaultAccount();
        this.storage.getSavedDefaultOptions();
    }

    public static synchronized GoogleSignInCache getInstance(Context context) {
        return getOrCreate(context.getApplicationContext());
    }

    public static synchronized GoogleSignInCache getOrCreate(Context context) {
        synchronized (GoogleSignInCache.class) {
            GoogleSignInCache googleSignInCache2 = instance;
            if (googleSignInCache2 != null) {
                return googleSignInCache2;
            }
            instance = new GoogleSignInCache(context);
            return instance;
        }
    }

    public final synchronized void clear2() {
        SignInPreferences signInPreferences = this.storage;
        // Clearing runs under the storage's own lock, so it cannot interleave with other code
        // holding that same lock.
        signInPreferences.lock.lock();
        try {
            signInPreferences.preferences.edit().clear().apply();
        } finally {
            signInPreferences.lock.unlock();
        }
    }

    public final synchronized void saveDefaultAccount(GoogleSignInOptions googleSignInOptions, GoogleSignInAccount googleSignInAccount) {
        SignInPreferences signInPreferences = this.storage;
        Preconditions.checkNotNull(googleSignInAccount);
        Preconditions.checkNotNull(googleSignInOptions);
        // Three entries are written. The account's LCI goes under the default-account key, and the
        // account JSON and the options JSON go under keys built from that same LCI.
        String str = googleSignInAccount.LCI;
        signInPreferences.saveToStore("defaultGoogleSignInAccount", str);
        Preconditions.checkNotNull(googleSignInAccount);
        Preconditions.checkNotNull(googleSignInOptions);
        String str2 = googleSignInAccount.LCI;
        String accountKey = SignInPreferences.buildKey("googleSignInAccount", str2);
        JSONObject accountJson = googleSignInAccount.LB();
        // The server auth code is removed from the JSON so it is never written to storage.
        accountJson.remove("serverAuthCode");
        signInPreferences.saveToStore(accountKey, accountJson.toString());
        signInPreferences.saveToStore(SignInPreferences.buildKey("googleSignInOptions", str2), googleSignInOptions.LB().toString());
    }
}
