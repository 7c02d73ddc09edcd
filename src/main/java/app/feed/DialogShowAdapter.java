package app.feed;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Hands the dialog to a builder's show function, as the platform show listener. */
public final class DialogShowAdapter implements DialogInterface.OnShowListener {
    public final Function1 listener;

    public DialogShowAdapter(Function1<?, Unit> listener) {
        this.listener = listener;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        listener.invoke(dialog);
    }
}
