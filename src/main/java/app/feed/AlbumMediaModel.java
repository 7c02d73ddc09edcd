package app.feed;

import android.net.Uri;

/**
 * A media store item shown in an album grid: its id and content uri.
 */
public class AlbumMediaModel {
    public long id;
    public Uri uri;
}
