/*
 * Opens the held action sheet whenever a URI item is clicked, whatever the URI or view.
 */
package app.feed;

import android.net.Uri;
import android.view.View;

public final class ActionClickHandler extends UriClickHandler {

    public ActionSheet dialog;

    public ActionClickHandler(ActionSheet actionSheet) {
        this.dialog = actionSheet;
    }

    @Override
    public final void onItemClick(Uri uri, View view) {
        this.dialog.show();
    }
}
