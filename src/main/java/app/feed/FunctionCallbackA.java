/*
 * A selection callback that ignores both selection events and runs the wrapped function when the
 * dialog is confirmed; a null function makes onConfirm throw NullPointerException.
 */
package app.feed;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class FunctionCallbackA implements SelectionCallback {
    public Function0 callback;

    public FunctionCallbackA(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final void onItemSelected(List<Integer> indexes, int currentIndex) {
    }

    @Override
    public final void onItemsSelected(List<Integer> indexes) {
    }

    @Override
    public final void onConfirm() {
        callback.invoke();
    }
}
