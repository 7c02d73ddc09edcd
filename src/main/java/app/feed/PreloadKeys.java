package app.feed;

import android.net.Uri;

/**
 * The key the views preloaded for a schema are kept under (PreloadCache.entries): the schema
 * without its query and fragment, as TextChecker keys a url's resource.
 */
public final class PreloadKeys {
    private PreloadKeys() {
    }

    public static String keyOf(String schema) {
        if (schema == null) {
            return "";
        }
        return TextChecker.keyOf(Uri.parse(schema));
    }
}
