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
    /** Which dialog this request is for; DialogConfig keys its show/dismiss on it. */
    public AdEventType eventType;
    public PolicyNoticePriority priority;

    public DialogRequest(DialogHost manager) {
        dialogManager = manager;
    }

    /** Sets the dialog this request is for and returns this request for chaining. */
    public final DialogRequest withPosition(AdEventType eventType) {
        this.eventType = eventType;
        return this;
    }

    /** Sets the request's priority and returns this request for chaining. */
    public final DialogRequest withPriority(PolicyNoticePriority priority) {
        this.priority = priority;
        return this;
    }

    /**
     * Stores the callback before wrapping this request in a new DialogContext.
     */
    public final DialogContext withCallback(SelectionCallback callback) {
        this.callback = callback;
        return new DialogContext(this, (byte)0);
    }
}
