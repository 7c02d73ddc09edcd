package common;

import android.app.Dialog;

import app.feed.PopupActionListener;

/**
 * A policy notice of the universal popup: the dialog it is shown in and the listener that gets the
 * notice's URLs once the approve request succeeds (NoticeApproveHandler).
 */
public final class NoticeController {
    public PopupActionListener listener;
    public Dialog dialog;

    /** Shows the notice's dialog, if it has one and it is not already showing. */
    public static void show(NoticeController controller) {
        Dialog dialog = controller.dialog;
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }
}
