package app.feed;

/**
 * What an Interceptor sees of the chain: the request so far, and proceed, which runs the rest of
 * the chain on a request and returns its response.
 */
public interface InterceptorChain {
    RequestHolder request();

    ApiCallResponse<?> proceed(RequestHolder request);

    /**
     * The process-wide rewrite chain every new call's request passes before its call is made
     * (NetClientManager.intercept), as opposed to this per-request interceptor chain.
     */
    static RequestRewriteChain getInstance() {
        return RequestRewriteChain.INSTANCE;
    }
}
