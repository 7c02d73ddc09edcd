package app.feed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Turns the play URL of an audio element into one AudioSrcLoader can open by scheme: an empty URL
 * gives null (the source goes to the parent resolver), a bare absolute path becomes a file URL,
 * and anything with a scheme (asset, http(s), file, ...) is kept as it is. The flag AudioSrcLoader
 * passes (false) asks for nothing more.
 */
public final class LocalUrlResolver {
    private LocalUrlResolver() {
    }

    public static String resolve(Context context, String url, boolean flag) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String trimmed = url.trim();
        if (Uri.parse(trimmed).getScheme() == null && trimmed.startsWith("/")) {
            return Uri.fromFile(new java.io.File(trimmed)).toString();
        }
        return trimmed;
    }
}
