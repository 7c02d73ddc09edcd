package app.feed;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Text checks for resource urls: whether a text is given, and the key a url's resource is
 * cached under (the url without its query and fragment).
 */
public final class TextChecker {
    public static boolean isValid(CharSequence text) {
        return !TextUtils.isEmpty(text);
    }

    public static String keyOf(Uri uri) {
        return uri.buildUpon().clearQuery().fragment(null).build().toString();
    }

    public static String check(Uri uri) {
        return keyOf(uri);
    }
}
