/*
 * Reads cookies from the process-wide java.net.CookieHandler after CookieManagerInit.init() has
 * run. getCookieHeader gathers the Cookie and Cookie2 header values for a URL into one string.
 * getSessionId splits the cookies for the cookie-list host into name=value entries and returns the
 * value of sessionid. Both return null when no handler is installed or the URI cannot be built,
 * and neither lets a Throwable from the lookup escape.
 */
package app.feed;

import android.text.TextUtils;

import com.bytedance.frameworks.baselib.network.http.util.URIUtils;
import com.ss.android.common.util.NetworkUtils;

import java.net.CookieHandler;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class CookieUtils {
    public static String getCookieHeader(String url) {
        // Init runs before the default handler is read, so the handler fetched on the next line
        // reflects it.
        CookieManagerInit.init();
        CookieHandler handler = CookieHandler.getDefault();
        if (handler == null) {
            return null;
        }
        try {
            URI uri = URIUtils.safeCreateUri(url);
            if (uri == null) {
                return null;
            }
            if (TextUtils.isEmpty(uri.getPath())) {
                uri = URIUtils.safeCreateUri(uri.toString() + "/");
            }
            // The empty request-header map asks the handler only for the cookies stored for this
            // URI.
            Map<String, List<String>> headers = handler.get(uri, Collections.emptyMap());
            StringBuilder cookieBuilder = new StringBuilder();
            Iterator<Map.Entry<String, List<String>>> it = headers.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, List<String>> entry = it.next();
                String headerName = entry.getKey();
                // Only non-empty Cookie or Cookie2 entries are used, with names matched
                // case-insensitively; all other headers are skipped.
                if (!("Cookie".equalsIgnoreCase(headerName) || "Cookie2".equalsIgnoreCase(headerName)) || entry.getValue() == null || entry.getValue().isEmpty()) continue;
                // A semicolon separates the values of successive matching headers but never comes
                // before the first.
                if (cookieBuilder.length() != 0) {
                    cookieBuilder.append(";");
                }
                Iterator<String> cookieIt = entry.getValue().iterator();
                while (cookieIt.hasNext()) {
                    cookieBuilder.append(cookieIt.next());
                }
            }
            // An empty string results when no matching header was found.
            return cookieBuilder.toString();
        } catch (Throwable throwable) {
            // Any failure during the lookup gives an empty string, unlike the null returned when
            // the handler or the URI is missing.
            return "";
        }
    }

    public static String getSessionId() {
        // Cookies are read for the cookie-list host from NetworkUtils, not for a URL given by the
        // caller.
        String cookieListHost = NetworkUtils.getCookieListHost();
        CookieManagerInit.init();
        CookieHandler handler = CookieHandler.getDefault();
        List<String> cookies;
        if (handler == null) {
            cookies = null;
        } else {
            try {
                URI uri = URIUtils.safeCreateUri(cookieListHost);
                if (uri == null) {
                    cookies = null;
                } else {
                    Map<String, List<String>> headers = handler.get(uri, Collections.emptyMap());
                    cookies = new ArrayList<>();
                    for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
                        String headerName = entry.getKey();
                        if (!("Cookie".equalsIgnoreCase(headerName) || "Cookie2".equalsIgnoreCase(headerName)) || entry.getValue() == null || entry.getValue().isEmpty()) continue;
                        for (String header : entry.getValue()) {
                            // One header value can hold several cookies. Splitting "a=1;
                            // sessionid=abc" on ';' and trimming gives "a=1" and "sessionid=abc".
                            String[] parts = header.split(";");
                            for (String part : parts) {
                                cookies.add(part.trim());
                            }
                        }
                    }
                }
            } catch (Throwable throwable) {
                cookies = null;
            }
        }
        // A missing handler, a missing URI, a failed lookup or no cookies at all each lead to null
        // here.
        if (ListUtils.isEmpty(cookies)) {
            return null;
        }
        for (String cookie : cookies) {
            if (TextUtils.isEmpty(cookie)) continue;
            // For "sessionid=abc" the split gives "sessionid" and "abc", and abc is returned. An
            // entry without '=' has only one part and is skipped.
            String[] pair = cookie.split("=");
            if (pair.length >= 2 && pair[0].trim().equals("sessionid")) {
                return pair[1];
            }
        }
        // An empty string, not null, means cookies exist but none of them is named sessionid.
        return "";
    }
}
