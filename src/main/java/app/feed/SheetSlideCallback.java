/*
 * Slide callback for a ContentSheet that fades the dim while the sheet moves below its resting
 * offset, and realigns the content view on every slide and state change.
 */
package app.feed;

import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback;
import android.app.Dialog;
import android.view.View;
import android.view.Window;

public final class SheetSlideCallback extends BottomSheetCallback {

    @Override
    public final void onSlide(View bottomSheet, float slideOffset) {
        // fade the dim as the sheet slides down
        if (sheet.dimBackground && slideOffset <= 0.0f) {
            Dialog dialog = sheet.getDialog();
            if (dialog != null) {
                Window window = dialog.getWindow();
                if (window != null) {
                    // For example, offset -0.2 gives a dim of 0.4, and 0 keeps the full 0.5 set in
                    // onCreateView.
                    window.setDimAmount(0.5f * (slideOffset + 1.0f));
                }
            }
        }
        sheet.updateContentTranslation(bottomSheet);
    }

    @Override
    public final void onStateChanged(View bottomSheet, int newState) {
        // Also realigns on state changes, so the content matches the sheet's settled position.
        sheet.updateContentTranslation(bottomSheet);
    }

    public ContentSheet sheet;

    public SheetSlideCallback(ContentSheet sheet) {
        super();
        this.sheet = sheet;
    }
}
