package app.feed;

import android.net.Uri;

/** One queued image preload: the URI to bring into the disk cache. */
public final class PreloadRequest {
    public final Uri uri;

    public PreloadRequest(Uri uri) {
        this.uri = uri;
    }
}
