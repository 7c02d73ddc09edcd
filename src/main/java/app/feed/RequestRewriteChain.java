package app.feed;

/**
 * The process-wide chain of request rewriters that every new call's request runs through
 * (NetClientManager.intercept, after its store-region rewrite; InterceptorChain.getInstance()).
 * Nothing in this tree registers a rewriter, so the chain changes no request.
 */
public final class RequestRewriteChain {
    static final RequestRewriteChain INSTANCE = new RequestRewriteChain();

    /**
     * The request as the rewriters left it, or null when none changed it, so the caller keeps its
     * own. With no rewriter registered, always null.
     */
    public RequestHolder process(RequestHolder request) {
        return null;
    }
}
