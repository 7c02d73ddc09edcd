/*
 * A URI callback that ignores open, click, long-click and result events and reacts only to errors.
 */
package app.feed;

import android.net.Uri;
import android.view.View;

public final class DialogDismissCallback extends UriCallbackAdapter {
    public CloseableDialog dialog;
    
    @Override
    public final void onOpen(Uri uri) {
    }

    @Override
    public final void onClick(Uri uri, View view) {
    }

    @Override
    public final void onLongClick(Uri uri, View view) {
    }

    @Override
    public final void onError(Uri uri, String msg) {
        // An error is the one event that ends the dialog; the dialog comes from the constructor or
        // the public field.
        dialog.dismiss();
    }

    @Override
    public final void onResult(PageContextResultHolder resultHolder) {
    }


    public DialogDismissCallback(CloseableDialog dialog) {
        this.dialog = dialog;
    }
}
