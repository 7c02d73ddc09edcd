package app.feed;

import android.content.DialogInterface;

/** Passes a dialog's dismissal on to the wrapped listener. */
public final class ForwardingDismissListener implements DialogInterface.OnDismissListener {
    public final DialogInterface.OnDismissListener listener;

    public ForwardingDismissListener(DialogInterface.OnDismissListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        listener.onDismiss(dialog);
    }
}
