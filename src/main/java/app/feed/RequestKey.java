package app.feed;

import android.net.Uri;

/**
 * A parsed http or https url: scheme, host, port, path and query. Requests carry it as their
 * address; two keys are equal when their url text is equal.
 */
public final class RequestKey {
    public final String url;
    public final String scheme;
    public final String host;
    public final int port;
    private final Uri uri;

    private RequestKey(String url, Uri uri, String scheme) {
        this.url = url;
        this.uri = uri;
        this.scheme = scheme;
        this.host = uri.getHost();
        int explicitPort = uri.getPort();
        this.port = explicitPort != -1 ? explicitPort : ("https".equals(scheme) ? 443 : 80);
    }

    /** The key of url, or null when it is not an http or https url with a host. */
    public static RequestKey parse(String url) {
        if (url == null) {
            return null;
        }
        Uri uri = Uri.parse(url.trim());
        String scheme = uri.getScheme();
        if (scheme == null) {
            return null;
        }
        scheme = scheme.toLowerCase(java.util.Locale.ROOT);
        if (!"http".equals(scheme) && !"https".equals(scheme)) {
            return null;
        }
        if (uri.getHost() == null || uri.getHost().isEmpty()) {
            return null;
        }
        return new RequestKey(url.trim(), uri, scheme);
    }

    public static RequestKey of(String url) {
        return parse(url);
    }

    /** Like parse, but an unusable url throws IllegalArgumentException. */
    public static RequestKey fromUrl(String url) {
        RequestKey key = parse(url);
        if (key == null) {
            throw new IllegalArgumentException("unexpected url: " + url);
        }
        return key;
    }

    public String getPath() {
        String path = uri.getEncodedPath();
        return path == null || path.isEmpty() ? "/" : path;
    }

    public String encodedPath() {
        return getPath();
    }

    /** The first value of the query parameter name, or null when it is absent. */
    public String getParam(String name) {
        return uri.getQueryParameter(name);
    }

    public String queryParameter(String name) {
        return getParam(name);
    }

    public String getQueryParam(String name) {
        return getParam(name);
    }

    /** The url that location (absolute or relative) names from this one, or null if none. */
    public RequestKey resolve(String location) {
        try {
            return parse(new java.net.URL(new java.net.URL(url), location).toString());
        } catch (java.net.MalformedURLException e) {
            return null;
        }
    }

    public UrlBuilder newBuilder() {
        return new UrlBuilder(uri);
    }

    public RequestKeyBuilder toBuilder() {
        return new RequestKeyBuilder(uri);
    }

    public RequestKeyBuilder getQueryBuilder() {
        return toBuilder();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RequestKey && ((RequestKey) other).url.equals(url);
    }

    @Override
    public int hashCode() {
        return url.hashCode();
    }

    @Override
    public String toString() {
        return url;
    }
}
