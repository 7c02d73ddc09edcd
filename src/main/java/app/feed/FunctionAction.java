/*
 * Adapts a Kotlin Function0 to Action, so execute runs the lambda.
 */
package app.feed;

import kotlin.jvm.functions.Function0;

public final class FunctionAction implements Action {

    public Function0 callback;

    public FunctionAction(Function0 function0) {
        this.callback = function0;
    }

    @Override
    public final void execute() {
        // Whatever the lambda returns is discarded. A null callback would fail here at call time.
        this.callback.invoke();
    }
}
