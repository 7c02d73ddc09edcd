package app.feed;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

/**
 * A {@link WindowCallbackWrapper} that records input event timing via a {@link LooperFrameMonitor}.
 * <p>
 * Before delegating each dispatch, the event time is fed to the monitor unless it is in the foreground state.
 */
public final class InputTimingWindowCallbackWrapper extends WindowCallbackWrapper {
    public LooperFrameMonitor tracker;

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        LooperFrameMonitor monitor = this.tracker;
        // Input times are recorded only outside a scene. Recording happens before delegation, so
        // events the wrapped callback consumes are counted as well.
        if (!monitor.foreground) {
            monitor.frameStats.record(event.getEventTime());
        }

        // The wrapped callback's result is returned unchanged.
        return this.wrapped.dispatchKeyEvent(event);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        LooperFrameMonitor monitor = this.tracker;
        if (!monitor.foreground) {
            monitor.frameStats.record(ev.getEventTime());
        }

        return this.wrapped.dispatchTouchEvent(ev);
    }

    public InputTimingWindowCallbackWrapper(LooperFrameMonitor tracker, Window.Callback callback) {
        super(callback);
        this.tracker = tracker;
    }
}
