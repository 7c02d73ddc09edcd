package app.feed;

import android.net.Uri;

/**
 * The image pipeline's URI for a drawable of the app's own resources: scheme "res" with the id as its path.
 */
public final class ResourceUriHelper {
    public static Uri getResourceUri(int resId) {
        return new Uri.Builder().scheme("res").path(String.valueOf(resId)).build();
    }
}
