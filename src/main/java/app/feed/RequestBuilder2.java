package app.feed;

import android.net.Uri;

/** Builds a HttpClientRequest: address, method (GET unless set), header lines and body. */
public final class RequestBuilder2 {
    public RequestKey key;
    public String method = "GET";
    public HeadersBuilder headers = new HeadersBuilder();
    public RequestBodies body;

    public RequestBuilder2() {
    }

    public RequestBuilder2(HttpClientRequest request) {
        this.key = request.key;
        this.method = request.method;
        this.headers = request.headers.newBuilder();
        this.body = request.body;
    }

    /** Sets the address; an url that is not http(s) throws IllegalArgumentException. */
    public RequestBuilder2 url(String url) {
        this.key = RequestKey.fromUrl(url);
        return this;
    }

    public RequestBuilder2 url(Uri url) {
        return url(url.toString());
    }

    public RequestBuilder2 url(RequestKey url) {
        this.key = url;
        return this;
    }

    /** Replaces every header line of that name with this one. */
    public RequestBuilder2 header(String name, String value) {
        headers.set(name, value);
        return this;
    }

    public RequestBuilder2 setHeader(String name, String value) {
        return header(name, value);
    }

    public RequestBuilder2 addHeader(String name, String value) {
        headers.add(name, value);
        return this;
    }

    public RequestBuilder2 removeHeader(String name) {
        headers.remove(name);
        return this;
    }

    public RequestBuilder2 headers(Headers headers) {
        this.headers = headers.newBuilder();
        return this;
    }

    public RequestBuilder2 method(String method, RequestBodies body) {
        this.method = method;
        this.body = body;
        return this;
    }

    public RequestBuilder2 post(RequestBodies body) {
        return method("POST", body);
    }

    public HttpClientRequest build() {
        if (key == null) {
            throw new IllegalStateException("url == null");
        }
        return new HttpClientRequest(this);
    }
}
