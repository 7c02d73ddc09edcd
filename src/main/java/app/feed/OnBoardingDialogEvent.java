/*
 * Shared, stateless background task that logs a pop_up_on_boarding_dialog event with no parameters
 * and returns Kotlin's Unit.
 */
package app.feed;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class OnBoardingDialogEvent<V> implements Callable<V> {
    public static final OnBoardingDialogEvent INSTANCE = new OnBoardingDialogEvent();

    @Override // java.util.concurrent.Callable
    public final V call() {
        AppLogEventTracker.logEventV3("pop_up_on_boarding_dialog", new EventParams().json);
        return (V) Unit.INSTANCE;
    }
}
