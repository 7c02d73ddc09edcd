package app.feed;

import android.net.Uri;
import android.view.View;

/**
 * Follows the page loaded into a SharePopupDialog: once its view has loaded the content is ready,
 * and the dialog appears if a show was already requested.
 */
public final class ContentCallback extends UriCallbackAdapter {
    public final SharePopupDialog dialog;

    public ContentCallback(SharePopupDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onLoadSuccess(Uri uri, View view) {
        this.dialog.isContentReady = true;
        this.dialog.showIfReady();
    }
}
