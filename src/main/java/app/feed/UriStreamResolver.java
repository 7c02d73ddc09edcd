package app.feed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Opens the uris that name a file directly (file scheme or none) as a file stream. Any other uri
 * gives null, and the caller asks the content resolver instead.
 */
public final class UriStreamResolver {
    public static InputStream resolveStream(Context context, Uri uri) throws IOException {
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            String path = uri.getPath();
            return path != null ? new FileInputStream(path) : null;
        }
        return null;
    }
}
