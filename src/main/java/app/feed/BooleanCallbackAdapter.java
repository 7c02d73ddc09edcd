/*
 * Turns foreground and background notices into calls of a Kotlin one-argument function with true
 * and false respectively.
 */
package app.feed;

import kotlin.jvm.functions.Function1;

/**
 * Boolean callback adapter for Function1<Boolean, Unit>
 */
public final class BooleanCallbackAdapter implements ForegroundListener {
    public Function1 callback;

    public BooleanCallbackAdapter(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onForeground() {
        // A null callback throws NullPointerException on the first notice, not at construction.
        callback.invoke(true);
    }

    @Override
    public final void onBackground() {
        callback.invoke(false);
    }
}
