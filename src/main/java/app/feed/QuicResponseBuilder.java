/*
 * Mutable response fields; the copy constructor seeds them from an existing response, sharing its
 * headers and body, so some can be changed before building anew.
 */
package app.feed;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

public final class QuicResponseBuilder {
    public int status;
    public Map<String, List<String>> headers;
    public int contentLength;
    public InputStream body;

    public QuicResponseBuilder() {
    }

    public QuicResponseBuilder(QuicResponse resp) {
        this.status = resp.status;
        this.headers = resp.headers;
        this.body = resp.body;
        this.contentLength = resp.contentLength;
    }
}
