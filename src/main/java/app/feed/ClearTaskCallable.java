/*
 * Shared callable that stops network observation and returns Unit, so it can run wherever a
 * Callable is expected.
 */
package app.feed;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ClearTaskCallable<V> implements Callable {
    public static final ClearTaskCallable instance = new ClearTaskCallable<>();

    @Override // java.util.concurrent.Callable
    public final Object call() {
        NetworkStateHolder.stopObserving();
        return Unit.INSTANCE;
    }
}
