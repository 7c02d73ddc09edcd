/*
 * Click listener that ignores the dialog and button index and passes its PopupButtonViewState to
 * the callback each time it fires.
 */
package app.feed;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;

//another copy of DialogActionClickListener
public final class DialogItemClickListener implements android.content.DialogInterface.OnClickListener {
    public PopupButtonViewState item;
    public Function1 callback;

    public DialogItemClickListener(PopupButtonViewState item, Function1 callback) {
        this.item = item;
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        callback.invoke(item);
    }
}
