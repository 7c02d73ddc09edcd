/*
 * Bottom sheet callback for FloatingNoticeView that removes the notice at once, with reason 1,
 * when the sheet reaches state 5, BottomSheetBehavior.STATE_HIDDEN; slide progress is ignored.
 */
package app.feed;

import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback;
import android.view.View;

public final class NoticeSwipeCallback extends BottomSheetCallback {
    public FloatingNoticeView noticeView;

    public NoticeSwipeCallback(FloatingNoticeView floatingNoticeView) {
        super();
        this.noticeView = floatingNoticeView;
    }

    @Override
    public final void onStateChanged(View view, int i) {
        if (i == 5) {
            noticeView.dismissReason = 1;
            noticeView.dismissNow();
        }
    }

    @Override
    public final void onSlide(View view, float f) {
    }
}
