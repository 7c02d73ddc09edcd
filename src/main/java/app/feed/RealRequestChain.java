/*
 * Runs an interceptor list by position. Each proceed stores the request, advances the index and
 * calls the interceptor at the old position with this chain, whose own proceed then reaches the
 * next one. The index is never reset, so a chain serves one pass.
 */
package app.feed;

import java.util.List;

public final class RealRequestChain implements RequestChain {
    public RequestInput request;
    public List<NetworkInterceptor> interceptors;
    public int index;

    public RealRequestChain(List<NetworkInterceptor> interceptors) {
        this.interceptors = interceptors;
        this.index = 0;
    }

    @Override
    public final RequestInput getRequest() {
        return this.request;
    }

    /**
     * With [P, U, C], proceed calls P at index 1, P's proceed calls U, and U's calls C. A proceed
     * from C finds index 3 past the end and fails. A null request, a null list or an empty list
     * fails with no request attached.
     */
    @Override
    public final RequestResult proceed(RequestInput request) {
        Exception e;
        if (request == null) {
            return RequestResult.failure(new IllegalArgumentException(""), null);
        }
        if (interceptors == null) {
            return RequestResult.failure(new IllegalArgumentException(""), null);
        }
        if (!this.interceptors.isEmpty()) {
            if (this.index >= this.interceptors.size()) {
                e = new IllegalArgumentException("");
                return RequestResult.failure(e, request);
            } else {
                NetworkInterceptor interceptor = this.interceptors.get(this.index);
                if (interceptor == null) {
                    e = new IllegalArgumentException("");
                    return RequestResult.failure(e, request);
                } else {
                    // Both are set before the call, so getRequest and a nested proceed see the new
                    // state.
                    this.request = request;
                    this.index++;
                    return interceptor.intercept(this);
                }
            }
        } else {
            e = new IllegalArgumentException("");
            return RequestResult.failure(e, null);
        }
    }
}
