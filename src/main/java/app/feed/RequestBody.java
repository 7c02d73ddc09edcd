package app.feed;

import java.io.IOException;
import java.io.OutputStream;

/** The body of a request: its content type, length and bytes, the MD5 stub header and a file name. */
public interface RequestBody {
    String mimeType();

    /** The length in bytes, -1 when unknown. */
    long length();

    void writeTo(OutputStream output) throws IOException;

    /** The upper-case hex MD5 of the body, sent as X-SS-STUB; null when there is none. */
    String md5Stub();

    String fileName();
}
