package common;

import android.content.DialogInterface;

/** One button of an action sheet: its title (a string resource) and what a tap does. */
public final class DialogButton {
    public int titleRes;
    public DialogInterface.OnClickListener listener;

    public void setTitleRes(int titleRes) {
        this.titleRes = titleRes;
    }

    public void setListener(DialogInterface.OnClickListener listener) {
        this.listener = listener;
    }
}
