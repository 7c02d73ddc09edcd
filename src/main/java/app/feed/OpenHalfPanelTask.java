/*
 * Shared, stateless Callable that logs open_half_panel and returns Unit.INSTANCE as its Kotlin
 * Unit result.
 */
package app.feed;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class OpenHalfPanelTask<V> implements Callable<Unit> {

    public static final OpenHalfPanelTask INSTANCE = new OpenHalfPanelTask();

    @Override
    public final Unit call() {
        AppLogEventTracker.onEventV3("open_half_panel");

        return Unit.INSTANCE;
    }
}
