/*
 * No-argument Kotlin function that does nothing and returns Unit, for callers that require a
 * callback but need no action.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpFunction0 extends LambdaBase implements Function0<Unit> {
    public NoOpFunction0() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
