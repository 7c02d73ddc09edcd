package app.feed;

import java.util.ArrayList;
import java.util.List;

/**
 * The handle of a running publish task (compile, download, synthesis): the cancel handlers
 * registered on it.
 */
public final class PublishTaskCancelHandle {
    public final List<CancelCallback> cancelHandlers = new ArrayList<>();

    public synchronized void add(CancelCallback handler) {
        if (handler != null) {
            cancelHandlers.add(handler);
        }
    }

    private volatile boolean cancelled;

    /** Cancels the task: marks it cancelled and tells each registered handler. */
    public void cancel() {
        List<CancelCallback> handlers;
        synchronized (this) {
            if (cancelled) {
                return;
            }
            cancelled = true;
            handlers = new ArrayList<>(cancelHandlers);
        }
        for (CancelCallback handler : handlers) {
            handler.cancel();
        }
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
