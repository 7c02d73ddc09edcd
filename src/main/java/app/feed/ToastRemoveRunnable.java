/*
 * Runs ToastView.dismissNow, leaving dismissReason as whatever was set before the runnable was
 * posted.
 */
package app.feed;

public final class ToastRemoveRunnable implements Runnable {
    public ToastView toastView;

    public ToastRemoveRunnable(ToastView view) {
        this.toastView = view;
    }

    @Override
    public final void run() {
        toastView.dismissNow();
    }
}
