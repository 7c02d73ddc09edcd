/*
 * Wraps a Kotlin Function0 as an ActionListener: onAction invokes the function, while skip and
 * hide are ignored.
 */
package app.feed;

import kotlin.jvm.functions.Function0;

public final class Function0Callback implements ActionListener {
    public Function0 function;

    public Function0Callback(Function0 function) {
        super();
        this.function = function;
    }

    @Override
    public final void onAction() {
        this.function.invoke();
    }
    @Override
    public final void onSkip() {
    }
    @Override
    public final void onHide() {
    }
}
