/*
 * Wraps a no-argument function as a single-click handler, passing 1000 to the base listener, and
 * invokes the function on each click the base lets through.
 */
package app.feed;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class FunctionSingleClickListener extends SingleClickListener {
    public Function0 action;

    @Override
    public final void onSingleClick(View view) {
        this.action.invoke();
    }

    public FunctionSingleClickListener(Function0 function0) {
        super(1000L);
        this.action = function0;
    }
}
