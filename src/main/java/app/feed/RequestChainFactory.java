/*
 * Fixed pipeline of RequestPrepareInterceptor, UrlReplaceInterceptor, then the given final step.
 * Each proceed starts a fresh RealRequestChain, so calls share no position. getRequest is
 * unsupported.
 */
package app.feed;

import java.util.ArrayList;
import java.util.List;

public final class RequestChainFactory implements RequestChain {
    public List<NetworkInterceptor> interceptors;

    public RequestChainFactory(NetworkDispatcher dispatcher, BaseInterceptor finalInterceptor) {
        ArrayList<NetworkInterceptor> list = new ArrayList<>();
        list.add(new RequestPrepareInterceptor(dispatcher));
        list.add(new UrlReplaceInterceptor(dispatcher));
        this.interceptors = list;
        // The list is already stored, so the final interceptor becomes its third entry. A null
        // final interceptor makes the chain fail when it reaches that entry.
        list.add(finalInterceptor);
    }

    @Override
    public final RequestInput getRequest() {
        throw new UnsupportedOperationException("");
    }

    @Override
    public final RequestResult proceed(RequestInput request) {
        return new RealRequestChain(this.interceptors).proceed(request);
    }
}
