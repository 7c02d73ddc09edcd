package app.feed;

import android.view.ViewTreeObserver;

public final class NoticeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public FloatingNoticeView noticeView;

    public NoticeLayoutListener(FloatingNoticeView view) {
        this.noticeView = view;
    }

    @Override
    public final void onGlobalLayout() {
        int height = noticeView.getHeight();
        // Calls behavior.setPeekHeight only when the height changes. lastHeight is null before the first
        // layout, so the first pass always calls it.
        if (noticeView.lastHeight == null || noticeView.lastHeight.intValue() != height) {
            noticeView.lastHeight = Integer.valueOf(height);
            noticeView.behavior.setPeekHeight(height);
        }
    }
}
