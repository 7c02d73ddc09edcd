package app.feed;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Hands the dialog to a builder's cancel function, as the platform cancel listener. */
public final class DialogCancelAdapter implements DialogInterface.OnCancelListener {
    public final Function1 listener;

    public DialogCancelAdapter(Function1<?, Unit> listener) {
        this.listener = listener;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        listener.invoke(dialog);
    }
}
