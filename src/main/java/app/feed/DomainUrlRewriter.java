/*
 * Appends the common request parameters only to URLs containing /get_domains/ or /ttnet_crash/;
 * null and all other URLs pass through unchanged.
 */
package app.feed;

public final class DomainUrlRewriter implements UrlRewriteInterceptor<RequestInfo> {
    @Override
    public String rewriteUrl(String url) {
        if (url != null && (url.contains("/get_domains/") || url.contains("/ttnet_crash/"))) {
            return CommonParams.appendParams(url, true);
        }
        return url;
    }
}
