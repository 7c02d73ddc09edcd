/*
 * Callable that calls TrafficMonitor's app-background hook and returns Unit, so it can be passed
 * to APIs that take a Callable; INSTANCE holds no state and can be shared.
 */
package app.feed;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class FlushStatsTask<V> implements Callable<Unit> {
    public static final FlushStatsTask INSTANCE = new FlushStatsTask();

    public FlushStatsTask() {
    }

    public final Unit call() {
        TrafficMonitor.INSTANCE.onAppBackground();

        return Unit.INSTANCE;
    }
}
