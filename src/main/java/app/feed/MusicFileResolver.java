package app.feed;

import android.net.Uri;

/** Turns a music path into the Uri it names: a local path becomes a file Uri, anything else is parsed as is. */
public final class MusicFileResolver {
    private MusicFileResolver() {
    }

    public static Uri resolve(String path) {
        return UriFileUtils.parseUri(path);
    }
}
