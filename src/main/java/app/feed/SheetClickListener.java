package app.feed;

import android.view.View;

/** A tap on a cancelable sheet's root view, outside its card, cancels the sheet's dialog. */
public final class SheetClickListener implements View.OnClickListener {
    public final BottomSheet sheet;

    public SheetClickListener(BottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        sheet.dialog.cancel();
    }
}
