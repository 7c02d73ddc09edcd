package app.feed;

import android.net.Uri;
import android.text.TextUtils;

/** URL helpers of the tracking channel's requests (ConnectionInterceptor). */
public final class UrlUtils {
    private UrlUtils() {
    }

    /** With forceHttps, an http URL is turned into the same https URL; otherwise url is kept. */
    public static String transform(String url, boolean forceHttps) {
        if (forceHttps && url != null && url.startsWith("http://")) {
            return "https://" + url.substring("http://".length());
        }
        return url;
    }

    /** The host of url, or null when it has none. */
    public static String getHost(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        try {
            return Uri.parse(url).getHost();
        } catch (Throwable e) {
            return null;
        }
    }
}
