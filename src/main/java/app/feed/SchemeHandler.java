package app.feed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Handles the deep links of one host: matches() picks the links, open() starts the page, either
 * itself (the three-argument form) or by handing back the intent to start (the five-argument form).
 */
public abstract class SchemeHandler {
    public abstract boolean matches(String host, String path);

    /** The page name the link is reported under; the host unless a handler says otherwise. */
    public String getPageName(Uri uri) {
        return uri.getHost() != null ? uri.getHost() : "";
    }

    /** Starts the page itself; handlers that return an intent instead leave this alone. */
    public void open(Activity activity, Uri uri, boolean fromNotification) {
        Intent intent = open(activity, uri, uri.getHost() != null ? uri.getHost() : "", fromNotification, null);
        if (intent != null) {
            activity.startActivity(intent);
        }
    }

    /** The intent that opens the link, or null when the handler starts the page itself. */
    public Intent open(Activity activity, Uri uri, String host, boolean fromNotification, DeepLinkParams navParams) {
        return null;
    }
}
