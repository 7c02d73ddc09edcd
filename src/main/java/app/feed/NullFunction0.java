/*
 * Zero-argument function whose invoke always returns null, usable as a no-op default.
 */
package app.feed;

import kotlin.jvm.functions.Function0;

public final class NullFunction0 extends LambdaBase implements Function0 {
    public NullFunction0() { super(0); }

    @Override
    public final Object invoke() {
        return null;
    }
}
