package app.feed;

/**
 * Runnable to hide the notice view after display duration.
 */
public final class NoticeHideRunnable implements Runnable {
    public FloatingNoticeView toastView;

    public NoticeHideRunnable(FloatingNoticeView view) {
        this.toastView = view;
    }

    @Override
    public final void run() {
        // Reason 0 is the value the auto-dismiss timer reports to onDismiss.
        toastView.dismissReason = 0;
        toastView.hide();
    }
}
