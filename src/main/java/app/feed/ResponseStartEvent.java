/*
 * Shared, stateless background task that logs touch_point_response_start with no parameters and
 * returns Kotlin's Unit; reportResponseStart submits it.
 */
package app.feed;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ResponseStartEvent<V> implements Callable<V> {
    public static final ResponseStartEvent INSTANCE = new ResponseStartEvent();

    @Override // java.util.concurrent.Callable
    public final V call() {
        AppLogEventTracker.logEventV3("touch_point_response_start", new EventParams().json);
        return (V) Unit.INSTANCE;
    }
}
