package app.feed;

import android.os.SystemClock;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref.LongRef;

/**
 * Runs the action unless it last ran less than ClickThrottle.DEFAULT_INTERVAL_MS ago; the time of
 * the last run is kept in the given holder (0 = never ran).
 */
public final class ThrottleAction implements Function0<Unit> {
    public final LongRef lastTime;
    public final Function0<Unit> action;

    public ThrottleAction(LongRef lastTime, Function0<Unit> action) {
        this.lastTime = lastTime;
        this.action = action;
    }

    @Override
    public Unit invoke() {
        long now = SystemClock.elapsedRealtime();
        if (lastTime.element == 0L || now - lastTime.element > ClickThrottle.DEFAULT_INTERVAL_MS) {
            lastTime.element = now;
            action.invoke();
        }
        return Unit.INSTANCE;
    }
}
