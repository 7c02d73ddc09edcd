package app.feed;

import java.io.FilterInputStream;
import java.io.InputStream;

/**
 * The stream of a local resource, tagged with the request that opened it so it is wrapped only
 * once. Reads go straight to the underlying stream.
 */
public final class ResourceInputStream extends FilterInputStream {
    public final LocalResourceRequest request;

    public ResourceInputStream(LocalResourceRequest request, InputStream in) {
        super(in);
        this.request = request;
    }
}
