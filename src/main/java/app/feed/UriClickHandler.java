package app.feed;

import android.net.Uri;
import android.view.View;

/**
 * Handles a click on an item that links to a uri.
 */
public abstract class UriClickHandler {
    public abstract void onItemClick(Uri uri, View view);
}
