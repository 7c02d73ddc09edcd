package app.feed;

/**
 * Tells whether a link is already the address of a page resource (an http or https URL), which
 * SparkServiceImpl.appendUri uses as it is; any other link is a schema whose resource URL is
 * carried in its surl parameter.
 */
public final class UrlMatcher {
    public static final UrlMatcher INSTANCE = new UrlMatcher();

    private UrlMatcher() {
    }

    public final boolean matches(String url) {
        if (url == null) {
            return false;
        }
        String lower = url.trim().toLowerCase(java.util.Locale.ROOT);
        return lower.startsWith("http://") || lower.startsWith("https://");
    }
}
