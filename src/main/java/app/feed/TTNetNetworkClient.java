/*
 * Sends HTTP requests for the player through a TTNetClientApi created from the given ApiService,
 * and builds request headers with cookies. Both get overloads and request funnel into doRequest,
 * which hands the work to background tasks. getHeaders uses an experiment switch to choose the
 * header source and attaches the cookie for ApiConfig.baseUrl.
 */
package app.feed;

import android.webkit.CookieManager;

import com.ss.android.common.util.NetworkUtils;
import com.ss.android.ugc.aweme.video.simkit.ttlite.TTNetClientApi;
import com.ss.android.ugc.aweme.video.simkit.ttlite.TTNetRequestCallable;
import com.ss.android.ugc.aweme.video.simkit.ttlite.TTNetResponseContinuation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Implementation of the NetworkClient interface that uses TTNet for making
 * network requests.
 */
public final class TTNetNetworkClient implements NetworkClient {

    public TTNetClientApi ttNetClient;
    public ApiService serviceLocator;

    public TTNetNetworkClient(ApiService apiService) {
        this.serviceLocator = apiService;
        // Created once per client from the service locator given to the constructor.
        this.ttNetClient = this.serviceLocator.create(TTNetClientApi.class);
    }

    @Override
    public final Object getCommonParams() {
        NetClientManager.getInstance(PlayerKitAppContext.application);
        // getInstance is called with the application context before the static createRequest, and
        // its return value is discarded.
        return NetClientManager.createRequest(true);
    }

    private void doRequest(String str, Map<String, String> map, JSONObject jSONObject, int i, HttpJsonCallback jsonCallback3) {
        // The request callable and the TTNetResponseContinuation that feeds jsonCallback3 are both
        // scheduled on BACKGROUND_EXECUTOR, so doRequest returns before any response arrives.
        TaskExecutor.call(new TTNetRequestCallable(this, i, str, map, jSONObject), TaskExecutor.BACKGROUND_EXECUTOR, null).continueWith(new TTNetResponseContinuation(jsonCallback3), TaskExecutor.BACKGROUND_EXECUTOR, null);
    }

    @Override
    public final void get(String str, HttpJsonCallback jsonCallback3) {
        // No headers and no body, with 0 as the int argument, the same value the header-taking get
        // passes.
        doRequest(str, null, null, 0, jsonCallback3);
    }

    @Override
    public final void request(String str, Map<String, String> map, JSONObject jSONObject, int i, HttpJsonCallback jsonCallback3) {
        doRequest(str, map, jSONObject, i, jsonCallback3);
    }

    /**
     * A null map gives null, not an empty list. Each entry becomes one HttpHeader in the map's key
     * iteration order, and null values are passed through as they are.
     */
    public static List<HttpHeader> toHeaderList(Map<String, String> map) {
        ArrayList<HttpHeader> arrayList;
        if (map != null) {
            arrayList = new ArrayList<>();
            for (String next : map.keySet()) {
                arrayList.add(new HttpHeader(next, map.get(next)));
            }
        } else {
            arrayList = null;
        }
        return arrayList;
    }

    @Override
    public final void get(String str, Map<String, String> map, HttpJsonCallback jsonCallback3) {
        doRequest(str, map, null, 0, jsonCallback3);
    }

    @Override
    public final Map<String, String> getHeaders(String str) {
        Map<String, String> map;
        try {
            // With the token experiment on, headers come from AccountSdk. A null map is returned
            // as null, and an empty map is returned without a cookie.
            if (TokenManagerExperiment.enabled) {
                map = AccountSdk.getHeaders(str);
                if (map == null) {
                    return map;
                }
                try {
                    if (!map.isEmpty()) {
                        // A cookie failure is swallowed, so the account headers are still returned
                        // without a cookie.
                        map.put("cookie", getCookie(CookieManager.getInstance(), ApiConfig.baseUrl));
                    }
                } catch (Throwable th) {
                }
            } else {
                // Without the experiment, only a cookie header is set. If reading it fails, the
                // map is returned empty rather than null.
                map = new HashMap<>();
                try {
                    map.put("cookie", getCookie(CookieManager.getInstance(), ApiConfig.baseUrl));
                } catch (Throwable th) {
                }
            }
        } catch (Throwable th2) {
            // A failure outside the inner cookie blocks, such as in AccountSdk.getHeaders, gives
            // null instead of a partial map.
            return null;
        }
        return map;
    }

    public static String getCookie(CookieManager cookieManager, String str) {
        // When isUseSPCookie is set, CookieUtils.getCookieHeader is used and the cookieManager
        // argument is ignored. Otherwise the cookie comes from the WebView CookieManager.
        return NetworkUtils.isUseSPCookie ? CookieUtils.getCookieHeader(str) : cookieManager.getCookie(str);
    }
}
