package app.feed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * The handle of a running publish task (compile, download, synthesis): the cancel handlers
 * registered on it, and a main-thread queue for its completion steps.
 */
public final class AnimatorSet2 {
    public final List<CancelCallback> cancelHandlers = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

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

    /** Runs the step on the main thread. */
    public void post(Runnable step) {
        mainHandler.post(step);
    }
}
