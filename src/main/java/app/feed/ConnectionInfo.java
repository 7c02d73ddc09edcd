package app.feed;

import android.webkit.CookieManager;

import java.util.HashMap;
import java.util.Map;

/**
 * What a channel's next connection is made with: the session's token and cookie headers, the
 * query params, extra params and the device and install ids.
 */
public final class ConnectionInfo {
    public final Map<String, String> headers = new HashMap<>();
    public final Map<String, String> params = new HashMap<>();
    public final Map<String, String> extra = new HashMap<>();
    public String deviceId;
    public String installId;

    public ConnectionInfo() {
        reset();
    }

    /** Takes the headers from the current session: its token and its cookie, each when present. */
    public void reset() {
        headers.clear();
        extra.clear();
        String token = LoginChecker.sessionToken;
        if (token != null && !token.isEmpty()) {
            headers.put("x-tt-token", token);
        }
        String cookie = TTNetNetworkClient.getCookie(CookieManager.getInstance(), ApiConfig.baseUrl);
        if (cookie != null && !cookie.isEmpty()) {
            headers.put("Cookie", cookie);
        }
    }

    public void clearIds() {
        deviceId = null;
        installId = null;
    }
}
