/*
 * Manages the account auth token and its periodic beat request. The constructor merges allowed
 * cookie hosts from two preference sources, opens a token store shared across processes and
 * creates a main-looper handler. Only in the main process does it then load the saved token, maybe
 * request account info, send the first beat and schedule a one-time diagnostics check. Later beats
 * run through handleMessage on message 1000, and enabled decides whether the token is served from
 * memory or from the store.
 */
package app.feed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.ss.android.token.AuthTokenMultiProcessSharedProvider;
import com.ss.android.token.AuthTokenMultiProcessSharedProvider.TokenStore;
import com.ss.android.token.AuthTokenMultiProcessSharedProvider.TokenStoreEditor;
import com.zhiliaoapp.musically.tg.R;

import java.net.URI;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

public class TokenManager implements TokenHandler {

    public static TokenManager instance;

    /**
     * Set true only at the end of the constructor, after all setup including the first beat.
     */
    public static volatile boolean initialized;
    /**
     * Whether this process is the main process; it is static, so the last constructed instance
     * sets it for all.
     */
    public static volatile boolean enabled;
    public Context context;
    public Handler handler;
    public TokenStore tokenStore;
    public TokenHostConfig hostConfig;
    /**
     * In-memory copy that getToken returns only in the main process; other processes read the
     * store on every call.
     */
    public volatile String token;
    /**
     * Blocks a second doBeat while a request is outstanding; doBeat clears it only on its two
     * retry paths.
     */
    public volatile boolean beating;
    public volatile boolean hasToken;
    public volatile boolean firstBeat;
    /**
     * Counts consecutive beats skipped for lack of network; it sets the retry delay and is reset
     * when a beat is sent.
     */
    public volatile int beatFailures;
    public ApiCallback beatCallback;
    public volatile boolean pollingEnabled = true;
    public volatile boolean hostCheckEnabled = true;
    public volatile boolean beatRequested;
    public volatile boolean sdkVersionAdded;
    public volatile boolean sdkVersionChecked;
    public volatile boolean configLoaded = true;
    public volatile boolean tokenLostReported;
    public volatile JSONObject configJson;

    public TokenManager(final Context context, TokenHostConfig hostConfig2) {
        this.hostConfig = hostConfig2;
        SharedPreferences prefs = TokenHostConfig.getPreferences();
        if (prefs != null) {
            // The saved host set is added first; the comma-separated list below adds to the same
            // set, so duplicates collapse.
            Set<String> hosts = prefs.getStringSet("share_cookie_host_list", null);
            if (hosts != null) {
                hostConfig2.hosts.addAll(hosts);
            }
        }
        Context appContext = AccountSdk.getContext();
        if (appContext != null) {
            SharedPreferences configPrefs = ConfigPrefs.getPrefs(appContext, "ss_app_config", Context.MODE_PRIVATE);
            if (configPrefs != null) {
                String raw = configPrefs.getString("share_cookie_host_list", "");
                Set<String> configHosts = new HashSet<>();
                if (!TextUtils.isEmpty(raw)) {
                    String[] parts = raw.split(",");
                    if (parts.length > 0) {
                        for (String host : parts) {
                            if (TextUtils.isEmpty(host)) continue;
                            // A leading dot is stripped when the entry has more than one
                            // character, so ".domain" becomes "domain" while "." alone is kept.
                            configHosts.add((host.length() > 1 && host.startsWith(".")) ? host.substring(1) : host);
                        }
                    }
                }
                hostConfig2.hosts.addAll(configHosts);
            }
        }

        TokenHostConfig.save(hostConfig2);

        this.context = context.getApplicationContext();
        String spName = null;
        // spName starts null, so the default preference name is always chosen.
        if (TextUtils.isEmpty(spName)) {
            spName = "token_shared_preference";
        }
        // The application context is cast to Application so that ForegroundMonitor can receive
        // activity lifecycle callbacks.
        Application application = (Application) this.context;
        if (application != null) {
            application.registerActivityLifecycleCallbacks(new ForegroundMonitor());
        }

        enabled = MainProcessUtils.isMainProcess(this.context);

        tokenStore = AuthTokenMultiProcessSharedProvider.L(this.context, spName, enabled);

        Looper looper = Looper.getMainLooper();
        handler = new TokenMessageHandler(looper, this);
        if (enabled) {
            // The main process requires a base URL; without one construction throws
            // IllegalStateException before initialized is set.
            if (TextUtils.isEmpty(hostConfig2.baseUrl)) {
                throw new IllegalStateException("");
            }
            setToken(tokenStore.getString("X-Tt-Token", ""));
            hasToken = !TextUtils.isEmpty(token);
            boolean fb = true;
            try {
                // Reads first_beat from shared preferences when the store uses them, otherwise
                // through a content resolver query. Any failure is reported and the default true
                // is kept.
                fb = tokenStore.useSharedPrefs ? tokenStore.prefs.getBoolean("first_beat", true) : AuthTokenMultiProcessSharedProvider.L(tokenStore.context.getContentResolver().query(AuthTokenMultiProcessSharedProvider.L(tokenStore.context, "first_beat", "boolean"), null, null, null, null));
            } catch (Throwable e) {
                AccountSdkErrorReporter.report(e);
            }
            firstBeat = fb;

            String accountInfoUrl = "https://" + AccountSdk.getAppIdValue() + "/passport/account/info/v2/";
            // The cache entry key is built from the account info URL with "cache" appended.
            String accountCacheUrl = accountInfoUrl + "cache";
            CacheStore cacheStore = CacheStore.getInstance();
            String cacheValue = null;
            if (!TextUtils.isEmpty(accountCacheUrl)) {
                SharedPreferences cachePrefs = CacheStore.getPreferences(cacheStore);
                if (cachePrefs != null) {
                    String cacheKey = CacheStore.buildKey(accountCacheUrl, null);
                    String cached = cachePrefs.getString(cacheKey, "");
                    if (!TextUtils.isEmpty(cached)) {
                        try {
                            JSONObject cacheJson = new JSONObject(cached);
                            long expireTiming = cacheJson.optLong("expire_timing");
                            // Each entry carries its own expiry in milliseconds; an expired entry
                            // is blanked so later reads skip it.
                            if (System.currentTimeMillis() < expireTiming) {
                                cacheValue = cacheJson.optString("cache_value", "");
                            } else {
                                // expired entry is cleared
                                cachePrefs.edit().putString(cacheKey, "").apply();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            AccountSdk.log("cache = " + cacheValue);
            AccountSdk.log("isLogin = " + AccountSdk.isLoggedIn());

            // Account info is requested only when no user is logged in and no unexpired cache
            // value exists; SyncLoginCallback receives the cache URL.
            if (!AccountSdk.isLoggedIn() && TextUtils.isEmpty(cacheValue)) {
                AccountSdk.log("do account/info request");
                SyncLoginCallback syncLoginCallback = new SyncLoginCallback(accountCacheUrl);
                HashMap<String, String> query = new HashMap<>();
                query.put("scene", "normal");
                AccountSdk.sendRequest(accountInfoUrl, new HashMap<String, String>(), query, true, syncLoginCallback);
            }

            doBeat(true);
            // One-time diagnostics check a minute later; handleMessage does not post message 2000
            // again.
            handler.sendEmptyMessageDelayed(2000, 60000);
        }
        initialized = true;
    }

    /**
     * Shortens values for logging. More than 10 characters keeps the first 9 and last 5 around
     * "***", so "abcdefghijkl" becomes "abcdefghi***hijkl"; shorter values come back unchanged. A
     * null argument throws from toString.
     */
    public static String maskSecret(Object obj) {
        String s = obj.toString();
        if (TextUtils.isEmpty(s)) {
            return "";
        }
        String s2 = "***";
        if (s.length() > 10) {
            return s.substring(0, 9) + s2 + s.substring(s.length() - 5);
        }
        return s;
    }

    public static TokenManager getInstance() {
        return instance;
    }

    /**
     * Sends one beat request or schedules a retry as message 1000. Without network the delay is
     * min(failures × 10 s, retryInterval), so 3 failures with a 60 s interval give 30 s; when
     * logged out the delay is retryInterval. The launch beat uses scene "boot", later beats
     * "polling".
     */
    private void doBeat(boolean isLaunch) {
        if (!enabled) {
            return;
        }
        if (!pollingEnabled) {
            return;
        }
        if (beating) {
            return;
        }
        beating = true;
        // Recorded for the diagnostics check, which reports a logged-in user for whom no beat was
        // ever attempted.
        beatRequested = true;
        if (!AccountSdk.isNetworkAvailable()) {
            beatFailures++;
            long delay = Math.min(((long) beatFailures) * 10000L, (long) hostConfig.retryInterval);
            handler.sendEmptyMessageDelayed(1000, delay);
            beating = false;
            return;
        } else if (!AccountSdk.isLoggedIn()) {
            handler.sendEmptyMessageDelayed(1000, (long) hostConfig.retryInterval);
            beating = false;
            return;
        } else {
            beatFailures = 0;
            String baseBeatUrl = hostConfig.baseUrl + "/passport/token/beat/v2/";
            String scene = "polling";
            QueryParamUrlBuilder urlBuilder = new QueryParamUrlBuilder(baseBeatUrl);
            if (isLaunch) {
                scene = "boot";
            }
            // The override value is always empty, so scene is always "boot" or "polling".
            urlBuilder.addParam("scene", !TextUtils.isEmpty(null) ? null : scene);
            urlBuilder.addParam("first_beat", firstBeat ? "true" : "false");
            String fullBeatUrl = urlBuilder.toString();
            if (!TextUtils.isEmpty(fullBeatUrl)) {
                beatCallback = new TokenBeatCallback(this, fullBeatUrl);
                AccountSdk.sendRequest(fullBeatUrl, new HashMap<String, String>(), null, true, beatCallback);
            }
            return;
        }
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.what == 1000) {
            // Queued 1000 messages are removed first, so only one retry is ever pending.
            handler.removeMessages(1000);
            doBeat(false);
        } else if (msg.what == 2000) {
            // Each failed condition sends its own report, so several reports can fire in one pass.
            if (enabled) {
                if (AccountSdk.isLoggedIn() && !beatRequested) {
                    AccountSdkErrorReporter.report("token_beat_not_poll", context.getString(R.string.df5), null);
                }
                if (!configLoaded) {
                    AccountSdkErrorReporter.report("token_beat_not_config", context.getString(R.string.ct4), configJson);
                }
                if (AccountSdk.isNetworkAvailable() && (!sdkVersionAdded || !sdkVersionChecked)) {
                    AccountSdkErrorReporter.report("sdk-version-not-add", context.getString(R.string.e4g), null);
                }
                if (!hostConfig.hostListAdded) {
                    AccountSdkErrorReporter.report("tt_token_not_call_add_host_list", context.getString(R.string.ee3), null);
                }
            }
        }
    }

    /**
     * Returns true when the URL's host equals a configured host or ends with it after a dot, so
     * "x.domain" matches "domain" but "xdomain" does not. It returns false when checking is off,
     * the input or host set is empty, or parsing fails.
     */
    public final boolean isTrustedHost(String urlStr) {
        String str = null;
        if (!hostCheckEnabled) {
            return false;
        }
        Set<String> set = hostConfig.hosts;
        if (TextUtils.isEmpty(urlStr) || set == null || set.isEmpty()) {
            return false;
        }
        try {
            // URI.getHost() returns null for URLs without a host; the resulting
            // NullPointerException is caught below, reported and turned into false.
            str = new URI(urlStr).getHost().toLowerCase();
            if (!TextUtils.isEmpty(str)) {
                for (String h : set) {
                    if (!TextUtils.isEmpty(h)) {
                        if (str.equals(h) || str.endsWith(h.startsWith(".") ? h : "." + h)) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            AccountSdkErrorReporter.report(e);
        }
        return false;
    }

    public final String getToken() {
        if (enabled) {
            return token;
        }
        // Other processes read the persisted value on every call, getting "" when none is stored.
        return tokenStore.getString("X-Tt-Token", "");
    }

    /**
     * Clears both the in-memory token and the persisted entry, writing an empty string rather than
     * removing the key.
     */
    public final void clearToken() {
        setToken("");
        hasToken = false;
        TokenStore store = tokenStore;
        if (store != null) {
            TokenStoreEditor editor = store.edit();
            editor.values.put("X-Tt-Token", "");
            editor.commit();
        }
    }

    public final void setToken(String token) {
        this.token = token;
        // Logs the masked token together with the caller's stack trace, taken from a new
        // Exception.
        AccountSdk.log("setToken token " + maskSecret(token) + "    " + Log.getStackTraceString(new Exception()));
    }
}
