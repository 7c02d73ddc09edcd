package app.feed;

import java.util.ArrayList;
import java.util.List;

/**
 * The raw answer of an HTTP call: the url it came from, its status code (callers read it as
 * statusCode, code or status) and reason, its headers (headerList or headers) and its body.
 */
public final class HttpHeaders {
    public final String url;
    public final int statusCode;
    public final int code;
    public final int status;
    public final List<HttpHeader> headerList;
    public final List<HttpHeader> headers;
    public final String reason;
    public final ResponseBody body;
    /** The network layer's record of the request (timings, addresses), when it keeps one. */
    public RequestRecord extraInfo;

    public HttpHeaders(String url, int statusCode, String reason, List<HttpHeader> headerList, ResponseBody body) {
        this.url = url;
        this.statusCode = statusCode;
        this.code = statusCode;
        this.status = statusCode;
        this.headerList = headerList;
        this.headers = headerList;
        this.reason = reason;
        this.body = body;
    }

    public boolean isSuccessful() {
        return statusCode >= 200 && statusCode < 300;
    }

    /** The first header of that name, ignoring case; null when there is none. */
    public HttpHeader getHeader(String name) {
        if (headerList != null && name != null) {
            for (HttpHeader header : headerList) {
                if (header != null && name.equalsIgnoreCase(header.name)) {
                    return header;
                }
            }
        }
        return null;
    }

    /** Every header of that name, ignoring case, in order. */
    public List<HttpHeader> getHeaders(String name) {
        List<HttpHeader> found = new ArrayList<>();
        if (headerList != null && name != null) {
            for (HttpHeader header : headerList) {
                if (header != null && name.equalsIgnoreCase(header.name)) {
                    found.add(header);
                }
            }
        }
        return found;
    }

    public int getHttpCode() {
        return statusCode;
    }

    public List<HttpHeader> getRawResponse() {
        return headerList;
    }
}
