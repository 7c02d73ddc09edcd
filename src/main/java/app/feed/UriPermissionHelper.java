package app.feed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Read access to a content uri picked from another app. */
public final class UriPermissionHelper {
    private UriPermissionHelper() {
    }

    /**
     * Grants this app read access to a content uri and returns true; any other scheme needs no
     * grant and gives false. A refused grant throws SecurityException.
     */
    public static boolean grant(Context context, Uri uri) {
        if (!"content".equals(uri.getScheme())) {
            return false;
        }
        context.grantUriPermission(context.getPackageName(), uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return true;
    }
}
