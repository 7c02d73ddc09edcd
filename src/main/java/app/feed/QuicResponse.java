/*
 * Immutable view of a QUIC response built from a QuicResponseBuilder; the headers map and body
 * stream are the builder's own objects, not copies.
 */
package app.feed;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

public final class QuicResponse {
    public final int status;
    public final Map<String, List<String>> headers;
    /**
     * QuicCall never sets this, so responses built there report 0.
     */
    public final int contentLength;
    public final InputStream body;

    public QuicResponse(QuicResponseBuilder builder) {
        this.status = builder.status;
        this.headers = builder.headers;
        this.contentLength = builder.contentLength;
        this.body = builder.body;
    }
}
