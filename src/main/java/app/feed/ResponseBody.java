package app.feed;

import android.net.Uri;

import java.io.InputStream;

/**
 * Keeps an open stream with its mime type and source uri; nothing here reads or closes the stream.
 */
public final class ResponseBody extends ResourceData {
    public Uri uri;

    public final InputStream stream;

    public String mimeType;

    public ResponseBody(InputStream inputStream, String str, Uri uri) {
        this.stream = inputStream;
        this.mimeType = str;
        this.uri = uri;
    }

    public String mimeType() {
        return mimeType;
    }

    /** The open stream; in, openStream and stream are the names callers read it by. */
    public InputStream stream() {
        return stream;
    }

    public InputStream in() {
        return stream;
    }

    public InputStream openStream() {
        return stream;
    }

    /** The length in bytes, -1: a stream's length is not known ahead. */
    public long length() {
        return -1;
    }
}
