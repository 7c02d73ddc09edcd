package app.feed;

import android.net.Uri;

/** Appends one kind of query parameter (named by getName) to a link being built. */
public interface QueryParamAppender {
    String getName();

    void appendQuery(String key, String path, String storageName, Uri.Builder builder);
}
