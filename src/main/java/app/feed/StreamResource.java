package app.feed;

import android.net.Uri;

import java.io.InputStream;

/** A loaded resource as a stream: its data, its type (null when unknown) and where it came from. */
public final class StreamResource {
    public final InputStream stream;
    public final String mimeType;
    public final Uri uri;

    public StreamResource(InputStream stream, String mimeType, Uri uri) {
        this.stream = stream;
        this.mimeType = mimeType;
        this.uri = uri;
    }
}
