package common;

import app.feed.HttpHeader;
import app.feed.RequestBodies;
import app.feed.RequestBody;
import app.feed.RequestHolder;
import app.feed.RequestMetrics;

import java.util.ArrayList;
import java.util.List;

/** Builds a RequestHolder, starting empty or from a copy of an existing request. */
public final class RequestBuilder2 {
    public String method = "GET";
    public String url;
    public List<HttpHeader> headers = new ArrayList<>();
    public RequestBody body;
    public RequestBodies rawBody;
    public boolean streaming;
    public int maxResponseSize;
    public Object extraInfo;
    public RequestMetrics metrics;

    public RequestBuilder2() {
    }

    public RequestBuilder2(RequestHolder request) {
        this.method = request.method;
        this.url = request.url;
        this.headers = request.headers == null ? new ArrayList<>() : new ArrayList<>(request.headers);
        this.body = request.body;
        this.rawBody = request.rawBody;
        this.streaming = request.streaming;
        this.maxResponseSize = request.maxResponseSize;
        this.extraInfo = request.extraInfo;
        this.metrics = request.metrics;
    }

    public RequestBuilder2 url(String url) {
        this.url = url;
        return this;
    }

    public RequestBuilder2 setUrl(String url) {
        return url(url);
    }

    /** Takes the url rebuilt with its new query string. */
    public RequestBuilder2 setQueryString(String urlWithQuery) {
        return url(urlWithQuery);
    }

    public RequestHolder build() {
        RequestHolder request = new RequestHolder();
        request.method = method;
        request.url = url;
        request.headers = headers == null ? new ArrayList<>() : new ArrayList<>(headers);
        request.body = body;
        request.rawBody = rawBody;
        request.streaming = streaming;
        request.maxResponseSize = maxResponseSize;
        request.extraInfo = extraInfo;
        request.metrics = metrics;
        return request;
    }
}
