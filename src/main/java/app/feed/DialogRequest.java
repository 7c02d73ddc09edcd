package app.feed;

import com.bytedance.ies.dmt.ui.dialog.dialogmanager.DialogContext;

/**
 * Holds the host and the selection callback. pendingCount and position start at 0.
 */
public final class DialogRequest {
    public SelectionCallback callback;
    public DialogHost dialogManager;
    public int pendingCount;
    public int position;

    public DialogRequest(DialogHost manager) {
        dialogManager = manager;
    }

    /**
     * Stores the callback before wrapping this request in a new DialogContext.
     */
    public final DialogContext withCallback(SelectionCallback callback) {
        this.callback = callback;
        return new DialogContext(this, (byte)0);
    }
}
