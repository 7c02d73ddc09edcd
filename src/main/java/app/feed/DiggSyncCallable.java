/*
 * Checks memory usage and returns Unit.INSTANCE, so it can be submitted as a Callable.
 */
package app.feed;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DiggSyncCallable<V> implements Callable {

    public static final DiggSyncCallable INSTANCE = new DiggSyncCallable();

    @Override
    public final Object call() {
        MemoryUsageMonitor.INSTANCE.checkMemoryUsage();
        return Unit.INSTANCE;
    }
}
