package app.feed;

/**
 * One HTTP request as the client's interceptors and connections see it: address, method, header
 * lines and body. RequestBuilder2 makes it; newBuilder starts a changed copy.
 */
public final class HttpClientRequest {
    /** The address. info and url name the same object. */
    public final RequestKey key;
    public final RequestKey info;
    public final RequestKey url;
    public final String method;
    public final Headers headers;
    public final RequestBodies body;

    public HttpClientRequest(RequestBuilder2 builder) {
        this.key = builder.key;
        this.info = builder.key;
        this.url = builder.key;
        this.method = builder.method;
        this.headers = new Headers(builder.headers);
        this.body = builder.body;
    }

    /** The last value of the header name, or null. */
    public String header(String name) {
        return headers.get(name);
    }

    public String getHeader(String name) {
        return header(name);
    }

    public RequestBuilder2 newBuilder() {
        return new RequestBuilder2(this);
    }

    @Override
    public String toString() {
        return "Request{method=" + method + ", url=" + key + "}";
    }
}
