/*
 * Background task that sends the CLICK_STATIC_PENDANT text event to each strategy in
 * PendantRegistry.registeredPendants, in list order, and returns Kotlin's Unit.
 */
package app.feed;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class StaticPendantClickTask<V> implements Callable<V> {
    public static final StaticPendantClickTask INSTANCE = new StaticPendantClickTask();

    @Override // java.util.concurrent.Callable
    public final V call() {
        for (PendantListener pendantTask : PendantRegistry.registeredPendants) {
            pendantTask.onTextEvent("CLICK_STATIC_PENDANT");
        }
        return (V) Unit.INSTANCE;
    }
}
