package app.feed;

/**
 * Builds the address a resource directory is named from (ResourceKeyFactory). No rewrite rule is
 * known, so the url is returned as it is.
 */
public final class SmartRouter {
    private SmartRouter() {
    }

    public static String buildDrawUrl(String url) {
        return url;
    }
}
