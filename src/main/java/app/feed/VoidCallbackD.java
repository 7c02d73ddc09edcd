/*
 * A no-op two-argument function that returns Unit.INSTANCE. Because its parameters are Object, it
 * fits any matching Function2 parameter.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Void callback that does nothing */
public final class VoidCallbackD extends LambdaBase implements Function2<Object, Object, Unit> {
    public VoidCallbackD() {
        super(2);
    }

    @Override
    public Unit invoke(Object first, Object second) {
        return Unit.INSTANCE;
    }
}
