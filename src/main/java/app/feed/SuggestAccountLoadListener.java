package app.feed;

import android.net.Uri;
import android.view.View;

/**
 * Follows the suggest-account page inside SuggestAccountDialog: when the page closes itself, the
 * dialog is dismissed with it. The other page events need nothing here.
 */
public final class SuggestAccountLoadListener implements UriOpenListener {
    public final SuggestAccountDialog dialog;

    public SuggestAccountLoadListener(SuggestAccountDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResult(PageContextResultHolder result) {
    }

    @Override
    public void onOpen(Uri uri) {
    }

    @Override
    public void onOpenWithView(Uri uri, View view) {
    }

    @Override
    public void onOpenWithTag(Uri uri, String tag) {
    }

    @Override
    public void onClose(Uri uri) {
        dialog.dismiss();
    }

    @Override
    public void onCloseWithView(Uri uri, View view) {
        dialog.dismiss();
    }
}
