/*
 * Timed dismissal: records reason 0 on the ToastView before calling its dismiss().
 */
package app.feed;

/**
 * Runnable that dismisses the toast.
 */
public final class ToastDismissRunnable implements Runnable {
    public ToastView toastView;

    public ToastDismissRunnable(ToastView view) {
        this.toastView = view;
    }

    @Override
    public final void run() {
        toastView.dismissReason = 0;
        toastView.dismiss();
    }
}
