package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * One callback for many callers: first and second are what the caller captured and index picks
 * the body. It serves as a Runnable or a function of zero, one or two arguments, whichever the
 * caller needs; an index with no body ignores the call.
 */
public class ConsentCallbackTask implements Runnable, Function0, Function1, Function2 {
    public final Object first;
    public final Object second;
    public final int index;

    public ConsentCallbackTask(Object first, Object second, int index) {
        this.first = first;
        this.second = second;
        this.index = index;
    }

    @Override
    public void run() {
        invoke();
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object value) {
        if (index == 17) {
            // A dialog popup's button (BannerFragment): the button's action goes to the popup's
            // state, and the popup is dismissed with it.
            PopupButtonViewState button = (PopupButtonViewState) value;
            ((Function1) second).invoke(button.action);
            PopupShowDismissCallback callback = ((PopupComponent) first).callback;
            if (callback != null) {
                callback.onDismissed(button.action);
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object a, Object b) {
        return Unit.INSTANCE;
    }
}
