package app.feed;

import java.util.List;
import java.util.Map;

/** One tracking request as the interceptors pass it on: its url, method, headers and event. */
public class RequestInput {
    public final RequestBuilder builder;
    public final String url;
    public final String method;
    public final Map<String, List<String>> headers;
    public final TrackingEvent event;

    public RequestInput(RequestBuilder builder) {
        this.builder = builder;
        this.url = builder.url;
        this.method = builder.method;
        this.headers = builder.headers;
        this.event = builder.event;
    }
}
