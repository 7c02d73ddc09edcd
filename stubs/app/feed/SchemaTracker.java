package app.feed;

import android.net.Uri;

/**
 * Plain stand-in for the outside event log's deep link opening event (the page a deep link opens,
 * the link, and whether it came from a notification): its name appears nowhere in the tree, so
 * nothing is logged.
 */
public final class SchemaTracker {
    private SchemaTracker() {
    }

    public static void track(String pageName, Uri uri, boolean fromNotification) {
    }
}
