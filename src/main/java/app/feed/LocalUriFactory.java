/*
 * Builds relative Uris with authority "relative" and the given path, under an assets or local_file
 * scheme.
 */
package app.feed;

import android.net.Uri;

public final class LocalUriFactory {
    public static Uri assetUri(String str) {
        return new Uri.Builder().scheme("assets").authority("relative").path(str).build();
    }

    public static final Uri localFileUri(String str) {
        return new Uri.Builder().scheme("local_file").authority("relative").path(str).build();
    }
}
