/*
 * Click listener that hands its stored PopupButtonViewState to the callback on every click,
 * whichever dialog or button fired it.
 */
package app.feed;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;

public final class DialogActionClickListener implements android.content.DialogInterface.OnClickListener {
    public PopupButtonViewState item;
    public Function1 callback;

    public DialogActionClickListener(PopupButtonViewState item, Function1 callback) {
        this.item = item;
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        callback.invoke(item);
    }
}
