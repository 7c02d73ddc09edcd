package app.feed;

import java.io.Closeable;
import java.io.IOException;

/**
 * One HTTP response: the request it answers, protocol, status, header lines and body, with the
 * responses that led to it (cache, network, an earlier redirect). ResponseBuilder makes it.
 */
public final class HttpClientResponse implements Closeable {
    public final HttpClientRequest request;
    public final HttpVersion protocol;
    public final int code;
    public final String message;
    public final Headers headers;
    public final ResponseBody2_ body;
    public final HttpClientResponse networkResponse;
    public final HttpClientResponse cacheResponse;
    public final HttpClientResponse priorResponse;
    public final long sentRequestAtMillis;
    public final long receivedResponseAtMillis;

    public HttpClientResponse(ResponseBuilder builder) {
        this.request = builder.request;
        this.protocol = builder.protocol;
        this.code = builder.code;
        this.message = builder.message;
        this.headers = builder.headers.build();
        this.body = builder.body;
        this.networkResponse = builder.networkResponse;
        this.cacheResponse = builder.cacheResponse;
        this.priorResponse = builder.priorResponse;
        this.sentRequestAtMillis = builder.sentRequestAtMillis;
        this.receivedResponseAtMillis = builder.receivedResponseAtMillis;
    }

    /** True for a 2xx status. */
    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }

    /** The last value of the header name, or null. */
    public String header(String name) {
        return headers.get(name);
    }

    public ResponseBuilder newBuilder() {
        return new ResponseBuilder(this);
    }

    /** Closes the body; a response without one has nothing to close. */
    @Override
    public void close() throws IOException {
        if (body != null) {
            body.close();
        }
    }
}
