/*
 * Forwards the dialog's show event to the popup's listener as onOpen. The DialogInterface argument
 * is ignored, and the listener must be set before the dialog shows.
 */
package app.feed;

import android.content.DialogInterface;

public final class SharePopupShowListener implements DialogInterface.OnShowListener {

    public SharePopupDialog dialog;

    public SharePopupShowListener(SharePopupDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialog) {
        this.dialog.listener.onOpen();
    }
}
