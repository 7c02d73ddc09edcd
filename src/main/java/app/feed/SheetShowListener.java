package app.feed;

import android.content.DialogInterface;

/** Passes the sheet dialog's show on to the builder's show listener, with the sheet as the dialog. */
public final class SheetShowListener implements DialogInterface.OnShowListener {
    public final BottomSheet sheet;

    public SheetShowListener(BottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        if (sheet.onShowListener != null) {
            sheet.onShowListener.onShow(sheet);
        }
    }
}
