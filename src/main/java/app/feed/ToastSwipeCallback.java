/*
 * Bottom sheet callback for ToastView: when the sheet becomes hidden it records reason 1 and
 * removes the toast at once through dismissNow; slide offsets are ignored.
 */
package app.feed;

import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class ToastSwipeCallback extends BottomSheetCallback {
    public ToastView toastView;

    public ToastSwipeCallback(ToastView toastView) {
        super();
        this.toastView = toastView;
    }

    @Override
    public final void onStateChanged(View view, int state) {
        if (state == BottomSheetBehavior.STATE_HIDDEN) {
            toastView.dismissReason = 1;
            toastView.dismissNow();
        }
    }

    @Override
    public final void onSlide(View view, float slideOffset) {
    }
}
