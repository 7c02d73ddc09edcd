package app.feed;

/**
 * What one TNC domain request sent through TncHttpClient carries: the request URL going in, and
 * the response headers TncDomainConfigManager.requestDomains reads coming back.
 */
public final class TncResult {
    /** The URL the request is sent to. */
    public String requestLog;
    public boolean flag;
    /** x-ss-canary */
    public String canary;
    /** x-tt-tnc-config */
    public String configHeader;
    /** x-ss-etag */
    public String etag;
    /** x-tt-tnc-abtest */
    public String abTest;
    /** x-tt-tnc-control; "1" makes requestDomains take the response as success without a body. */
    public String control;
}
