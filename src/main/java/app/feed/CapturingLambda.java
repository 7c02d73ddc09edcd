package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One-argument functions that capture one value; the index chooses the body. No body is known for
 * the indexes its callers pass (33, 112, 113): they ignore the call here.
 */
public final class CapturingLambda implements Function1<Object, Unit> {
    public final Object captured;
    public final int index;

    public CapturingLambda(Object captured, int index) {
        this.captured = captured;
        this.index = index;
    }

    @Override
    public final Unit invoke(Object value) {
        return Unit.INSTANCE;
    }
}
