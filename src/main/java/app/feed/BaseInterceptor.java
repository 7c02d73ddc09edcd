/*
 * Default interceptor step: intercept runs the request through prepareRequest, passes the prepared
 * request on with chain.proceed, then gives the result to postProcess. Subclasses override either
 * hook; here both return their input unchanged.
 */
package app.feed;

public abstract class BaseInterceptor implements NetworkInterceptor {
    public NetworkDispatcher owner;

    public BaseInterceptor(NetworkDispatcher owner) {
        this.owner = owner;
    }

    public RequestInput prepareRequest(RequestInput request) {
        return request;
    }

    @Override
    public RequestResult intercept(RequestChain chain) {
        RequestResult result = chain.proceed(this.prepareRequest(chain.getRequest()));
        this.postProcess(result);
        return result;
    }

    public RequestResult postProcess(RequestResult result) {
        return result;
    }
}
