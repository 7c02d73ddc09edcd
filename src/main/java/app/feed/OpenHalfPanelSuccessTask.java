/*
 * Shared, stateless Callable that logs open_half_panel_success and returns Unit.INSTANCE as its
 * Kotlin Unit result.
 */
package app.feed;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class OpenHalfPanelSuccessTask<V> implements Callable<Unit> {


    public static final OpenHalfPanelSuccessTask INSTANCE = new OpenHalfPanelSuccessTask();


    @Override
    public final Unit call() {
        AppLogEventTracker.onEventV3("open_half_panel_success");

        return Unit.INSTANCE;
    }
}
