package common;

import app.feed.RequestBody2;

/** A request body of raw bytes, sent as application/octet-stream. */
public final class ByteRequestBody extends RequestBody2 {
    public ByteRequestBody(byte[] bytes) {
        super("application/octet-stream", bytes);
    }
}
