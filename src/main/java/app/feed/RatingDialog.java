package app.feed;

import android.app.Dialog;

/** The app-rating prompt as its callbacks receive it: the dialog on screen. */
public final class RatingDialog {
    public final Dialog dialog;

    public RatingDialog(Dialog dialog) {
        this.dialog = dialog;
    }
}
