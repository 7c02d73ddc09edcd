package app.feed;

/** Builds a HttpClientResponse; a code of -1 means none was set, and build refuses it. */
public final class ResponseBuilder {
    public HttpClientRequest request;
    public HttpVersion protocol;
    public int code = -1;
    public String message;
    public HeadersBuilder headers = new HeadersBuilder();
    public ResponseBody2_ body;
    public HttpClientResponse networkResponse;
    public HttpClientResponse cacheResponse;
    public HttpClientResponse priorResponse;
    public long sentRequestAtMillis;
    public long receivedResponseAtMillis;

    public ResponseBuilder() {
    }

    public ResponseBuilder(HttpClientResponse response) {
        this.request = response.request;
        this.protocol = response.protocol;
        this.code = response.code;
        this.message = response.message;
        this.headers = response.headers.newBuilder();
        this.body = response.body;
        this.networkResponse = response.networkResponse;
        this.cacheResponse = response.cacheResponse;
        this.priorResponse = response.priorResponse;
        this.sentRequestAtMillis = response.sentRequestAtMillis;
        this.receivedResponseAtMillis = response.receivedResponseAtMillis;
    }

    public ResponseBuilder headers(Headers headers) {
        this.headers = headers.newBuilder();
        return this;
    }

    public ResponseBuilder priorResponse(HttpClientResponse priorResponse) {
        this.priorResponse = priorResponse;
        return this;
    }

    public HttpClientResponse build() {
        if (request == null) {
            throw new IllegalStateException("request == null");
        }
        if (protocol == null) {
            throw new IllegalStateException("protocol == null");
        }
        if (code < 0) {
            throw new IllegalStateException("code < 0: " + code);
        }
        if (message == null) {
            throw new IllegalStateException("message == null");
        }
        return new HttpClientResponse(this);
    }
}
