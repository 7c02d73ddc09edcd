package app.feed;

/**
 * Rewrites the url of an outgoing request of type T before it is sent (for example to add the
 * common parameters); returns the url to use, the given one when nothing changes.
 */
public interface UrlRewriteInterceptor<T> {
    String rewriteUrl(String url);
}
