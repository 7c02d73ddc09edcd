package app.feed;

import java.util.ArrayList;
import java.util.List;

/**
 * One request of the app's network layer as interceptors see it: method, url, headers and body,
 * plus what the call needs besides (streaming, response size limit, extra info, metrics).
 * common.RequestBuilder2 makes a changed copy.
 */
public final class RequestHolder {
    public String method = "GET";
    public String url;
    public List<HttpHeader> headers = new ArrayList<>();
    public RequestBody body;
    /** A body already in the client's form; when set it is sent instead of body. */
    public RequestBodies rawBody;
    public boolean streaming;
    public int maxResponseSize;
    public Object extraInfo;
    public RequestMetrics metrics;

    public String getUrl() {
        return url;
    }

    public String url() {
        return url;
    }

    public RequestBody getBody() {
        return body;
    }

    /** The host of url, or null when url has none. */
    public String getHost() {
        RequestKey key = RequestKey.parse(url);
        return key == null ? null : key.host;
    }

    public String host() {
        return getHost();
    }

    /** The path of url, or null when url is not an http(s) url. */
    public String getPath() {
        RequestKey key = RequestKey.parse(url);
        return key == null ? null : key.getPath();
    }

    public String path() {
        return getPath();
    }

    /** The first header of that name, ignoring case, or null. */
    public HttpHeader getHeader(String name) {
        if (headers != null && name != null) {
            for (HttpHeader header : headers) {
                if (name.equalsIgnoreCase(header.name)) {
                    return header;
                }
            }
        }
        return null;
    }

    /** Every header of that name, ignoring case, in order. */
    public List<HttpHeader> getHeaders(String name) {
        List<HttpHeader> found = new ArrayList<>();
        if (headers != null && name != null) {
            for (HttpHeader header : headers) {
                if (name.equalsIgnoreCase(header.name)) {
                    found.add(header);
                }
            }
        }
        return found;
    }
}
