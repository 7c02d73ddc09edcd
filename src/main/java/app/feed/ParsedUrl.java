package app.feed;

import android.net.Uri;
import android.text.TextUtils;

/** An absolute http or https url, read into its parts; newBuilder edits a copy of it. */
public final class ParsedUrl {
    public final Uri uri;
    public final String host;

    private ParsedUrl(Uri uri) {
        this.uri = uri;
        this.host = uri.getHost();
    }

    /** Null for a null url, a scheme other than http or https, or a url without a host. */
    public static ParsedUrl parse(String url) {
        if (url == null) {
            return null;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
            return null;
        }
        if (TextUtils.isEmpty(uri.getHost())) {
            return null;
        }
        return new ParsedUrl(uri);
    }

    public UrlBuilder newBuilder() {
        return new UrlBuilder(uri);
    }
}
