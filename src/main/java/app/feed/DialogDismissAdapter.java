package app.feed;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Hands the dialog to a builder's dismiss function, as the platform dismiss listener. */
public final class DialogDismissAdapter implements DialogInterface.OnDismissListener {
    public final Function1 listener;

    public DialogDismissAdapter(Function1<?, Unit> listener) {
        this.listener = listener;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        listener.invoke(dialog);
    }
}
