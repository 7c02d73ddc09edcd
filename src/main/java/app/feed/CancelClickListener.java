package app.feed;

import android.view.View;

/** A tap on the area outside the sheet cancels it when the sheet is cancelable and cancels on outside touches. */
public final class CancelClickListener implements View.OnClickListener {
    public final BottomSheetBase sheet;

    public CancelClickListener(BottomSheetBase sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        if (sheet.cancelable && sheet.isShowing() && sheet.canceledOnTouchOutside) {
            sheet.cancel();
        }
    }
}
