/*
 * Adapts a Kotlin no-argument function to Runnable; run invokes it and ignores its return value.
 */
package app.feed;

import kotlin.jvm.functions.Function0;

public final class DelayedInvokeRunnable implements Runnable {
    public Function0 function;

    public DelayedInvokeRunnable(Function0 function0) {
        this.function = function0;
    }

    @Override
    public final void run() {
        this.function.invoke();
    }
}
