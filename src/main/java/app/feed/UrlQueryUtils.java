package app.feed;

import android.net.Uri;

/** Reads query parameters of a url string. */
public final class UrlQueryUtils {

    private UrlQueryUtils() {
    }

    /** The decoded value of the named query parameter, or null when the url does not carry it. */
    public static String getParameter(String url, String name) {
        return Uri.parse(url).getQueryParameter(name);
    }
}
