package app.feed;

import java.util.List;

/**
 * What one HTTP call answers: the url it came from, the status code and its reason, the headers and
 * the body (null when the body is empty), with the call's timings as extraInfo.
 */
public final class ResponseHeaders {
    public final String url;
    public final int status;
    public final String reason;
    public final List<HttpHeader> headers;
    public final ResponseBody body;
    public RequestRecord extraInfo;

    public ResponseHeaders(String url, int status, String reason, List<HttpHeader> headers, ResponseBody body) {
        this.url = url;
        this.status = status;
        this.reason = reason;
        this.headers = headers;
        this.body = body;
    }
}
