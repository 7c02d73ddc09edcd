/*
 * Shared, stateless background task that logs an on_boarding_end event with no parameters and
 * returns Kotlin's Unit.
 */
package app.feed;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class OnBoardingEndEvent<V> implements Callable<V> {
    public static final OnBoardingEndEvent INSTANCE = new OnBoardingEndEvent();

    @Override // java.util.concurrent.Callable
    public final V call() {
        AppLogEventTracker.logEventV3("on_boarding_end", new EventParams().json);
        return (V) Unit.INSTANCE;
    }
}
