package app.feed;

import android.app.Dialog;

/** Holds a shown dialog so an action can dismiss it. */
public final class DialogHandle {
    public final Dialog dialog;

    public DialogHandle(Dialog dialog) {
        this.dialog = dialog;
    }
}
