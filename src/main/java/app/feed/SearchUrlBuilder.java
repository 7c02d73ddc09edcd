package app.feed;

import android.net.Uri;

/**
 * Search page URLs. A lynx page URL carries the page itself in its surl parameter; the destination
 * the search page opens on is handed to that page as its own destination parameter.
 */
public final class SearchUrlBuilder {
    private SearchUrlBuilder() {
    }

    /** A null url gives ""; a url without surl is returned as it is. */
    public static String buildUrl(String url, String destination) {
        if (url == null) {
            return "";
        }
        Uri uri = Uri.parse(url);
        String surl = uri.getQueryParameter("surl");
        if (surl == null) {
            return url;
        }
        String page = Uri.parse(surl).buildUpon()
                .appendQueryParameter("destination", destination).build().toString();
        Uri.Builder builder = uri.buildUpon().clearQuery();
        for (String name : uri.getQueryParameterNames()) {
            for (String value : uri.getQueryParameters(name)) {
                builder.appendQueryParameter(name, "surl".equals(name) ? page : value);
            }
        }
        return builder.build().toString();
    }
}
