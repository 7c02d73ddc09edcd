package app.feed;

import android.content.DialogInterface;

/** Passes a dialog's dismissal on to the wrapped listener. */
public final class DismissWrapper2 implements DialogInterface.OnDismissListener {
    public final DialogInterface.OnDismissListener listener;

    public DismissWrapper2(DialogInterface.OnDismissListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        listener.onDismiss(dialog);
    }
}
