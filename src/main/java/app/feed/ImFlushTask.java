/*
 * Stateless Callable, kept as one shared instance, that flushes NetworkReceiverManager and returns
 * Unit.
 */
package app.feed;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ImFlushTask<V> implements Callable {
    public static final ImFlushTask instance;

    static {
        instance = new ImFlushTask<>();
    }

    @Override
    public final Object call() {
        NetworkReceiverManager.flush();
        return Unit.INSTANCE;
    }
}
