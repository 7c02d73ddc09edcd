package app.feed;

/**
 * Runnable to remove the notice view from its parent.
 */
public final class NoticeRemoveRunnable implements Runnable {
    /**
     * Posted by hide() to run 500 ms after the hide animation starts.
     */
    public FloatingNoticeView notice;

    public NoticeRemoveRunnable(FloatingNoticeView view) {
        this.notice = view;
    }

    @Override
    public final void run() {
        notice.dismissNow();
    }
}
