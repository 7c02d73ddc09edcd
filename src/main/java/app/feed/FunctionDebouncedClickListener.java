/*
 * Adapts a Kotlin no-argument function to an IntervalDebouncedClickListener. onClick invokes the
 * function, and a null function makes clicks do nothing.
 */
package app.feed;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class FunctionDebouncedClickListener extends IntervalDebouncedClickListener {
    public Function0 action;

    public FunctionDebouncedClickListener(Function0 action) {
        super();
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        Function0 function = this.action;
        if (function != null) {
            function.invoke();
        }
    }
}
