/*
 * Immutable bundle of a popup's title and message together with its confirm, cancel and result
 * callbacks.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PushPopupButtonCallbacks {
    public final String title;
    public final String message;
    public final Function0<Unit> onConfirm;
    public final Function0<Unit> onCancel;

    public final Function1<Boolean, Unit> onResult;

    public PushPopupButtonCallbacks(String title, String message, Function0<Unit> onConfirm, Function0<Unit> onCancel, Function1<? super Boolean, Unit> onResult) {
        this.title = title;
        this.message = message;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        // The unchecked cast narrows the wildcard type; a function that accepts any supertype of
        // Boolean also accepts a Boolean.
        this.onResult = (Function1<Boolean, Unit>) onResult;
    }

}
