package app.feed;

/**
 * Hands out the url of one kind of page.
 */
public abstract class UrlProviderBase {
    public abstract String getUrl();
}
