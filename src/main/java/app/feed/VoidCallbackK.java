/*
 * Ignores both arguments and returns Unit.INSTANCE. Its Object parameters let it fill any
 * Function2<? super X, ? super Y, Unit> slot as a no-op.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Void callback that does nothing */
public final class VoidCallbackK extends LambdaBase implements Function2<Object, Object, Unit> {
    public VoidCallbackK() {
        super(2);
    }

    @Override
    public Unit invoke(Object first, Object second) {
        return Unit.INSTANCE;
    }
}
