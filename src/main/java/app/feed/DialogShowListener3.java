package app.feed;

import android.content.DialogInterface;

public final class DialogShowListener3 implements DialogInterface.OnShowListener {

    public SharePopupDialog dialog;

    public DialogShowListener3(SharePopupDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialog) {
        // Forwards every show event to the listener's onOpen and ignores the passed interface.
        this.dialog.listener.onOpen();
    }
}
