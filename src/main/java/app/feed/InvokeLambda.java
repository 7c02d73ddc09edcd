/*
 * Adapts a zero-argument function into one that runs it, discards its result and returns Unit
 * instead.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeLambda extends LambdaBase implements Function0 {
    public Function0 action;

    public InvokeLambda(Function0 action) {
        super(0);
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
