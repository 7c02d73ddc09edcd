/*
 * Resource source backed by an already open InputStream, together with the Uri it came from.
 */
package app.feed;

import android.net.Uri;

import java.io.InputStream;

final public class StreamResourceSource extends BaseResourceSource {
    public final InputStream stream;
    public Uri uri;

    public StreamResourceSource(InputStream stream, Uri uri) {
        this.stream = stream;
        this.uri = uri;
    }
}
