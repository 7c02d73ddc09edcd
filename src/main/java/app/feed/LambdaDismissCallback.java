/*
 * Adapts a Kotlin no-argument function into a dismiss callback, discarding its return value when
 * invoked.
 */
package app.feed;

import kotlin.jvm.functions.Function0;

public final class LambdaDismissCallback implements OnDismissCallback {
    public Function0 callback;

    public LambdaDismissCallback(Function0 function0) {
        this.callback = function0;
    }

    @Override
    public final void onDismiss() {
        this.callback.invoke();
    }
}
