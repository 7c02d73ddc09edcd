/*
 * Static entry point for token-based request headers: a host must be assigned, then init builds
 * the single TokenManager and sets enabled, after which getToken and getHeaders stop returning
 * null. getHeaders adds token and version headers only for hosts that TokenManager trusts, reports
 * a lost token or a request to an untrusted host at most once, and finally lets each
 * HeaderProvider add or overwrite entries. Requests, events, context and login state all pass
 * through the host, and isNetworkAvailable chooses between a live and a cached NetworkInfo
 * according to several gates.
 */
package app.feed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class AccountSdk {

    /**
     * Must be set before init, which throws IllegalStateException otherwise; while it is null,
     * sendRequest and sendEvent do nothing, getContext returns null and isLoggedIn returns false.
     */
    public static PassportHost host = null;

    /**
     * Copied into TokenManager.hostCheckEnabled by init; when it is false and TokenManager.enabled
     * is set, init clears the stored token.
     */
    public static volatile boolean autoInit = true;

    /**
     * Set true only at the end of init and never cleared here, so init runs its body once and the
     * token methods return null before it.
     */
    public static volatile boolean enabled = false;

    /**
     * Token domains gathered before init; init hands a non-empty set to the host config and then
     * replaces the field with null.
     */
    public static Set<String> pendingDomains = Collections.synchronizedSet(new HashSet<String>());

    public static volatile AccountLogCallback logger;

    public static AccountLoginResultCallback listener;

    /**
     * Merged last in getHeaders, so a provider's key replaces the SDK's own header of the same
     * name, and later providers win over earlier ones.
     */
    public static List<HeaderProvider> headerProviders = new ArrayList<>();

    public static String getToken() {
        if (enabled) {
            return TokenManager.instance.getToken();
        }
        return null;
    }

    public static Map<String, String> getHeaders(String url) {
        if (!enabled) {
            return null;
        }
        // Stays null when TokenManager.instance is null; the provider loop then turns it into a
        // map holding only provider headers.
        HashMap<String, String> selfHeaders = null;
        TokenManager instance = TokenManager.instance;
        TokenManager instance1 = TokenManager.instance;
        if (instance1 != null) {
            if (instance1.isTrustedHost(url)) {
                selfHeaders = new HashMap<>();
                // With TokenManager enabled the live token is used; otherwise the persisted
                // X-Tt-Token is read back from tokenStore with an empty default, and an empty
                // value adds no header.
                if (TokenManager.enabled) {
                    if (!TextUtils.isEmpty(TokenManager.instance.token)) {
                        selfHeaders.put("X-Tt-Token", TokenManager.instance.getToken());
                    }

                    // Passport URLs always set sdkVersionAdded; other URLs set it only for a
                    // logged-out user and always set sdkVersionChecked.
                    if (url.contains("passport")) {
                        instance.sdkVersionAdded = true;
                    } else {
                        if (!isLoggedIn()) {
                            instance.sdkVersionAdded = true;
                        }
                        instance.sdkVersionChecked = true;
                    }
                } else {
                    String token = "";
                    TokenManager instance2 = TokenManager.instance;
                    if (instance2 != null) {
                        token = instance2.tokenStore.getString("X-Tt-Token", "");
                    }

                    if (!TextUtils.isEmpty(token)) {
                        selfHeaders.put("X-Tt-Token", token);
                    }
                }

                selfHeaders.put("sdk-version", "2");
                selfHeaders.put("passport-sdk-version", "30990");

                // Report only once that a logged-in user has no usable token
                TokenManager current = TokenManager.instance;
                if (TokenManager.enabled && !current.tokenLostReported && current.hasToken
                        && ("change.token".equals(current.token) || TextUtils.isEmpty(current.token))) {
                    // The literal "change.token" counts as lost just like an empty token; the flag
                    // is set before reporting, so a report that throws is not retried.
                    current.tokenLostReported = true;
                    try {
                        JSONObject detail = new JSONObject();
                        detail.put("urlpath", AccountSdkErrorReporter.getUrlPath(url));
                        AccountSdkErrorReporter.reportEvent("x_tt_token_lost", detail);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // Untrusted host: it is reported once per host name, with each name kept in
                // reportedHosts, and the configured token domains are attached; a URL that URI
                // cannot parse is printed and ignored.
                Set<String> reason = instance.hostConfig.tokenDomains;

                try {
                    JSONObject detail = new JSONObject();
                    String host = new URI(url).getHost();
                    if (!AccountSdkErrorReporter.reportedHosts.contains(host)) {
                        AccountSdkErrorReporter.reportedHosts.add(host);
                        detail.put("host", host);
                        detail.put("tt_account_share_token_domains", reason.toString());
                        AccountSdkErrorReporter.reportEvent("tt_account_request_without_x_tt_token", detail);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        if (headerProviders != null) {
            if (selfHeaders == null) {
                selfHeaders = new HashMap<>();
            }
            for (HeaderProvider provider : headerProviders) {
                if (provider != null) {
                    Map<String, String> extra = provider.getHeaders();
                    if (extra != null) {
                        selfHeaders.putAll(extra);
                    }
                }
            }
        }

        return selfHeaders;
    }

    public static void sendRequest(String url, Map<String, String> headers, Map<String, String> params, boolean post, final ApiCallback callback) {
        if (host != null) {
            host.sendRequest(url, headers, params, post, callback);
        }
    }

    public static void sendEvent(String event, JSONObject params) throws JSONException {
        if (host != null) {
            host.trackJsonEvent(event, params);
        }
    }

    public static void log(String message) {
        AccountLogCallback current = logger;
    }

    /**
     * Returns false when there is no context or any step throws. A cached NetworkInfo is reused
     * only when every gate points to the cache and the cached value is still connected and
     * available; otherwise it is refreshed or bypassed with a live query, and an error inside the
     * gate checks also falls back to a live query.
     */
    public static boolean isNetworkAvailable() {
        final Context ctx = AccountSdk.getContext();
        if (ctx == null) {
            return false;
        }
        try {
            final ConnectivityManager cm = (ConnectivityManager)ctx.getSystemService("connectivity");
            NetworkInfo ni = null;
            try {
                System.nanoTime();
                if (!ConnectivityGate.isEnabled()) {
                    ni = cm.getActiveNetworkInfo();
                } else if (!ProcessUtil.isMainProcess() && !ConnectionGate.shouldBlock()) {
                    ni = cm.getActiveNetworkInfo();
                } else if (!NetworkCacheGate.isEnabled()) {
                    // With caching off, the stale value is dropped so that a later switch back to
                    // caching starts fresh.
                    CachedNetworkInfo.info = null;
                    ni = cm.getActiveNetworkInfo();
                } else if (CachedNetworkInfo.info == null || !CachedNetworkInfo.info.isConnected() || !CachedNetworkInfo.info.isAvailable()) {
                    CachedNetworkInfo.info = cm.getActiveNetworkInfo();
                    ni = CachedNetworkInfo.info;
                } else {
                    // With DebugConfig.enabled set, the live and cached info are logged side by
                    // side.
                    if (DebugConfig.enabled) {
                        NetworkLogger.log("cm_net_info", cm.getActiveNetworkInfo().toString(), CachedNetworkInfo.info.toString());
                    }
                    ni = CachedNetworkInfo.info;
                }
            } catch (Exception e) {
                LogcatLogger.logThrowable(e);
                ni = cm.getActiveNetworkInfo();
            }

            return ni != null && ni.isConnected();
        } catch (Exception e2) {
            return false;
        }
    }

    public static Context getContext() {
        if (host != null) {
            return host.getContext();
        }
        return null;
    }

    public static boolean isLoggedIn() {
        if (host == null) {
            return false;
        }
        return host.isLoggedIn();
    }

    public static String getAppIdValue() {
        return host.getAppId();
    }

    /**
     * Synchronized together with the enabled check, so concurrent or repeated calls create one
     * TokenManager; later calls return at once and ignore their arguments.
     */
    public static synchronized void init(Context context, TokenHostConfig hostConfig) {
        if (enabled) {
            return;
        }
        if (host == null) {
            throw new IllegalStateException("");
        }
        TokenManager.instance = new TokenManager(context, hostConfig);

        TokenManager instance = TokenManager.instance;
        instance.hostCheckEnabled = autoInit;
        if (!instance.hostCheckEnabled && TokenManager.enabled) {
            instance.clearToken();
        }

        enabled = true;

        // Only a non-empty set is applied and nulled; an empty set stays in place.
        if (pendingDomains.size() != 0) {
            TokenHostConfig config = TokenManager.instance.hostConfig;
            if (config != null) {
                config.setTokenDomains(pendingDomains);
            }
            pendingDomains.clear();
            pendingDomains = null;
        }
    }
}
