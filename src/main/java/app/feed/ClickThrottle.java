package app.feed;

import android.os.SystemClock;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Drops clicks that come too soon after the previous one. */
public final class ClickThrottle {
    public static final long DEFAULT_INTERVAL_MS = 1200L;

    /** True when the view was clicked less than interval ms ago (see ViewClickThrottle). */
    public static boolean isRapidClick(View view, long interval) {
        return ViewClickThrottle.isRapidClick(view, interval);
    }

    /** Wraps action so that calls within DEFAULT_INTERVAL_MS of the last run are dropped. */
    public static Function0<Unit> throttleAction(final Function0<?> action) {
        return new Function0<Unit>() {
            private long lastRun = -1L;

            @Override
            public Unit invoke() {
                long now = SystemClock.elapsedRealtime();
                if (lastRun < 0 || now - lastRun > DEFAULT_INTERVAL_MS) {
                    lastRun = now;
                    action.invoke();
                }
                return Unit.INSTANCE;
            }
        };
    }
}
