/*
 * Bottom-sheet callback for an ItemSheet that fades the window dim as the sheet slides below its
 * resting offset.
 */
package app.feed;

import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback;
import android.app.Dialog;
import android.view.View;
import android.view.Window;

public final class DimSlideCallback extends BottomSheetCallback {

    public ItemSheet sheet;

    @Override
    public final void onStateChanged(View bottomSheet, int newState) {

    }

    @Override
    public final void onSlide(View bottomSheet, float slideOffset) {
        if (slideOffset <= 0.0F) {
            Dialog dialog = sheet.getDialog();
            if (dialog != null) {
                Window window = dialog.getWindow();
                if (window != null) {
                    // Maps offsets from -1 to 0 onto a dim of 0 to 0.5; for example, -0.5 gives
                    // 0.25. Positive offsets keep the current dim.
                    window.setDimAmount(0.5F * (slideOffset + 1.0F));
                }
            }
        }

    }

    public DimSlideCallback(ItemSheet sheet) {
        super();
        this.sheet = sheet;
    }
}
