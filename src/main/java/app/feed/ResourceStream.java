package app.feed;

import android.net.Uri;

import java.io.InputStream;

/**
 * Keeps an open stream with its mime type and source uri; nothing here reads or closes the stream.
 */
public final class ResourceStream extends ResourceData {
    public Uri uri;

    public final InputStream stream;

    public String mimeType;

    public ResourceStream(InputStream inputStream, String str, Uri uri) {
        this.stream = inputStream;
        this.mimeType = str;
        this.uri = uri;
    }
}
