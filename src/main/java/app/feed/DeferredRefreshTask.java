/*
 * Callable whose shared instance starts UniversalPopupService and returns Kotlin's Unit, for task
 * APIs that expect a result.
 */
package app.feed;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeferredRefreshTask<V> implements Callable {
    public static final DeferredRefreshTask INSTANCE = new DeferredRefreshTask();

    @Override
    public final Object call() {
        UniversalPopupService.getInstance().start();
        return Unit.INSTANCE;
    }
}
