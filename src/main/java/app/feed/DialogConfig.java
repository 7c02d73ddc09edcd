package app.feed;

import com.bytedance.ies.dmt.ui.dialog.dialogmanager.DialogContext;

import java.util.ArrayDeque;
import java.util.Iterator;

/**
 * The queue of compliance dialogs: one shows at a time, the others wait in the order they asked.
 * A dialog's turn comes when its context is confirmed; whichever way it then closes (dismissed,
 * reported, logged, type set), the next waiting one gets its turn.
 */
public final class DialogConfig {
    public final ArrayDeque<DialogContext> pending = new ArrayDeque<>();
    public DialogContext active;

    public DialogConfig(byte marker) {
    }

    /** Confirms the context at once when no dialog shows, otherwise queues it. */
    public final void show(DialogContext context) {
        synchronized (this) {
            if (this.active != null) {
                this.pending.addLast(context);
                return;
            }
            this.active = context;
        }
        context.onConfirm();
    }

    public final void dismiss(AdEventType type) {
        showNext();
    }

    public final void dismiss(PolicyNoticePriority priority) {
        showNext();
    }

    /** Called once the user answered the dialog: it is gone, so the next one may show. */
    public final void report(AdEventType type) {
        showNext();
    }

    public final void logEvent(AdEventType type) {
        showNext();
    }

    public final void setType(AdEventType type) {
        showNext();
    }

    /** Drops the contexts of a destroyed owner; if one of them was showing, the next one shows. */
    public final void release(int contextId) {
        boolean wasActive;
        synchronized (this) {
            Iterator<DialogContext> it = this.pending.iterator();
            while (it.hasNext()) {
                if (it.next().contextId == contextId) {
                    it.remove();
                }
            }
            wasActive = this.active != null && this.active.contextId == contextId;
        }
        if (wasActive) {
            showNext();
        }
    }

    public final void showNext() {
        DialogContext next;
        synchronized (this) {
            next = this.pending.pollFirst();
            this.active = next;
        }
        if (next != null) {
            next.onConfirm();
        }
    }
}
