package app.feed;

import java.io.InputStream;

/**
 * The body a network call hands back: its mime type, its length and its stream (HttpCallResponseBody for
 * a streamed response, ByteArrayBody for one read whole into memory).
 */
public interface ResponseBody {
    String mimeType();

    /** The length in bytes, -1 when unknown. */
    long length();

    InputStream openStream();

    /** stream, in, byteStream and bytes are the other names callers read the stream by. */
    default InputStream stream() {
        return openStream();
    }

    default InputStream in() {
        return openStream();
    }

    default InputStream byteStream() {
        return openStream();
    }

    default InputStream bytes() {
        return openStream();
    }
}
