/*
 * Named callback given a key, value, scene and a Uri.Builder.
 */
package app.feed;

import android.net.Uri;

public interface UriQueryAppender {
    void appendQuery(String key, String value, String scene, Uri.Builder builder);

    String getName();

}
