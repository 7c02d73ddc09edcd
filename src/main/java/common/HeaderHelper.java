package common;

import android.content.Context;

import java.util.Map;

/**
 * Prepares the header map TTNetHttpClient sends with a request. Nothing in the tree names extra
 * headers for these requests, so the caller's headers go out as given.
 */
public final class HeaderHelper {
    private HeaderHelper() {
    }

    public static void apply(Context context, String url, Map<String, String> headers) {
    }
}
