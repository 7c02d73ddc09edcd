package app.feed;

import android.app.Dialog;
import android.view.View;

/**
 * The window of a bottom sheet: a translucent full-screen dialog showing the sheet's root view.
 * The card takes its own taps, so only taps beside it reach the root view's cancel listener.
 */
public final class SheetDialog extends Dialog {
    public final BottomSheet sheet;
    public final View card;

    public SheetDialog(BottomSheet sheet, View rootView, View card) {
        super(sheet.context, android.R.style.Theme_Translucent_NoTitleBar);
        this.sheet = sheet;
        this.card = card;
        setContentView(rootView);
        card.setClickable(true);
    }
}
