package app.feed;

/** The url of a page by its key. */
public final class UrlConfig {
    public static final UrlConfig INSTANCE = new UrlConfig();

    private UrlConfig() {
    }

    public String getUrl(UrlKey key) {
        return LynxUrlResolver.INSTANCE.resolveUrl(key);
    }
}
