package common;

import android.content.DialogInterface;

import app.feed.ActionSheetDialogFragment;

/** Builds an action sheet from its buttons and a dismiss listener. */
public final class DialogBuilder {
    /** What the sheet is built with besides its buttons. */
    public static final class Params {
        public DialogInterface.OnDismissListener dismissListener;
    }

    public final Params params = new Params();
    public DialogButton[] buttons = new DialogButton[0];

    public void setButtons(DialogButton[] buttons) {
        this.buttons = buttons;
    }

    public ActionSheetDialogFragment build() {
        return new ActionSheetDialogFragment(this.buttons, this.params.dismissListener);
    }
}
