package app.feed;

/** Keys for cached downloads: a url without its query, so urls differing only there share one entry. */
public final class UriCache {
    private UriCache() {
    }

    public static String stripQuery(String url) {
        if (url == null) {
            return null;
        }
        int end = url.indexOf('?');
        int fragment = url.indexOf('#');
        if (end < 0 || (fragment >= 0 && fragment < end)) {
            end = fragment;
        }
        return end < 0 ? url : url.substring(0, end);
    }

    public static String resolveCached(String url) {
        return UrlKeyNormalizer.resolveCached(url);
    }
}
