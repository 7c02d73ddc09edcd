package app.feed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/** Cancels the sheet's dialog once the sheet has been dragged out of sight. */
public final class SheetCallbackImpl extends SheetStateCallback {
    public final BottomSheetBase dialog;

    public SheetCallbackImpl(BottomSheetBase dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            dialog.cancel();
        }
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
    }
}
