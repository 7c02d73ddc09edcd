/*
 * One-argument function that ignores its argument and always returns null, a no-op default.
 */
package app.feed;

import kotlin.jvm.functions.Function1;

public final class NullFunction1 extends LambdaBase implements Function1 {
    public NullFunction1() { super(1); }

    @Override
    public final Object invoke(Object t) {
        return null;
    }
}
