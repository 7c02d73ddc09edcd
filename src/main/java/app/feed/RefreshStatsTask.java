/*
 * Callable that calls TrafficMonitor's app-foreground hook and returns Unit; INSTANCE holds no
 * state and can be shared, and it pairs with FlushStatsTask on the background side.
 */
package app.feed;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class RefreshStatsTask<V> implements Callable<Unit> {
    public static final RefreshStatsTask INSTANCE = new RefreshStatsTask();

    public RefreshStatsTask() {
    }

    public final Unit call() {
        TrafficMonitor.INSTANCE.onAppForeground();

        return Unit.INSTANCE;
    }
}
