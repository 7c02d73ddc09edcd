package app.feed;

import java.util.HashMap;

/**
 * First step of a tracking request chain (see RequestChainFactory): gives the request the parts
 * the later steps fill in or read, a headers map and a tracking event, when it has none, so that
 * UrlReplaceInterceptor can read the event's url params.
 */
public final class RequestPrepareInterceptor extends BaseInterceptor {
    public RequestPrepareInterceptor(NetworkDispatcher owner) {
        super(owner);
    }

    @Override
    public final RequestInput prepareRequest(RequestInput request) {
        if (request == null || (request.headers != null && request.event != null)) {
            return request;
        }
        RequestBuilder builder = request.builder;
        if (builder.headers == null) {
            builder.headers = new HashMap<>();
        }
        if (builder.event == null) {
            builder.event = new TrackingEvent();
        }
        return new RequestInput(builder);
    }
}
