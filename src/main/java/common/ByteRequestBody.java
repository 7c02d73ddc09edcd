package common;

import app.feed.ByteArrayBody;

/** A request body of raw bytes, sent as application/octet-stream. */
public final class ByteRequestBody extends ByteArrayBody {
    public ByteRequestBody(byte[] bytes) {
        super("application/octet-stream", bytes);
    }
}
