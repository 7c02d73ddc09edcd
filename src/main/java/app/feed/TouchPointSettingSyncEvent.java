/*
 * Shared, stateless background task that logs touch_point_setting_sync with no parameters and
 * returns Kotlin's Unit.
 */
package app.feed;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class TouchPointSettingSyncEvent<V> implements Callable<V> {
    public static final TouchPointSettingSyncEvent INSTANCE = new TouchPointSettingSyncEvent();

    @Override // java.util.concurrent.Callable
    public final V call() {
        AppLogEventTracker.logEventV3("touch_point_setting_sync", new EventParams().json);
        return (V) Unit.INSTANCE;
    }
}
