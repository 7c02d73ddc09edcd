package app.feed;

/**
 * Cancels a running piece of work once. The cancel callback runs on the first cancel(), or at
 * once when it is set on a token that is already cancelled.
 */
public final class CancelToken {
    private boolean cancelled;
    private CancelCallback cancelCallback;

    public synchronized boolean isCancelled() {
        return cancelled;
    }

    public void setCancelCallback(CancelCallback callback) {
        boolean runNow;
        synchronized (this) {
            cancelCallback = callback;
            runNow = cancelled;
        }
        if (runNow && callback != null) {
            callback.cancel();
        }
    }

    public void cancel() {
        CancelCallback callback;
        synchronized (this) {
            if (cancelled) {
                return;
            }
            cancelled = true;
            callback = cancelCallback;
        }
        if (callback != null) {
            callback.cancel();
        }
    }
}
