package app.feed;

import android.hardware.camera2.TotalCaptureResult;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Follows one touch focus at a time for the camera2 camera. focusPending is shared with the
 * camera; each touch starts a new round, and the canceller ends the current one so its late
 * results are not reported.
 */
public final class FocusHelper {
    public final TouchFocusListener listener;
    public AtomicBoolean focusPending = new AtomicBoolean(false);
    /** Whether the gyroscope watches for moves after a touch focus. */
    public boolean gyroReady;
    public final Canceller canceller = new Canceller();
    private volatile int round;

    public FocusHelper(TouchFocusListener listener) {
        this.listener = listener;
    }

    /** Ends the touch focus in flight. */
    public final class Canceller {
        public void cancel() {
            round++;
            focusPending.set(false);
        }
    }

    /** The round a new focus callback belongs to. */
    public final int currentRound() {
        return round;
    }

    public final void onCaptureResult(TotalCaptureResult result) {
        listener.onCaptureResult(result);
    }

    /** Reports the end of a round's AF scan once, unless the round was cancelled meanwhile. */
    public final void onFocusLocked(int focusRound, boolean focused) {
        if (focusRound == round && focusPending.compareAndSet(true, false)) {
            listener.onFocusDone(focused);
        }
    }
}
