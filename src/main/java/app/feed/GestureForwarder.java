/*
 * Turns GestureDetector callbacks for a GestureView into resultListener calls: swipes become
 * direction codes, quick taps following a double tap trigger onFling, and a long press calls
 * onReset. Tap counting shares static TapConfig state with DoubleTapForwarder.
 */
package app.feed;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class GestureForwarder implements GestureDetector.OnGestureListener {
    public GestureView owner;
    @Override
    public final boolean onFling(MotionEvent downEvent, MotionEvent moveEvent, float speedX, float speedY) {
        if (!owner.flingEnabled) {
            return false;
        }
        GestureView host= owner;
        if (downEvent != null && moveEvent != null) {
            float yConversion = moveEvent.getY() - downEvent.getY();
            float xConversion = moveEvent.getX() - downEvent.getX();
            // A swipe counts as horizontal only if it moves more in x than in y and both distance
            // and x speed exceed 100; otherwise the vertical test runs, e.g. dx 150, dy 120,
            // speedX 50, speedY 500 reports 2.
            if (Math.abs(xConversion) > Math.abs(yConversion) && Math.abs(xConversion) > 100 && Math.abs(speedX) > 100) {
                byte rtlCheck = RtlUtils.isContextRtl(host.getContext()) ? (byte) 1 : 0;
                if (rtlCheck!=0) {
                    // Mirrors the direction under right-to-left layout, so dx -150 reports 4
                    // instead of 3.
                    xConversion *= -1;
                }
                GestureResultCallback internal$iv = host.resultListener;
                if (internal$iv != null) {
                    internal$iv.onStateChanged(xConversion > 0 ? 4 : 3);
                }
                return false;
            }
            if (Math.abs(yConversion) > 100 && Math.abs(speedY) > 100) {
                GestureResultCallback internal$iv = host.resultListener;
                if (internal$iv!= null) {
                    // Downward drags (positive y) report 2, upward ones 1.
                    internal$iv.onStateChanged(yConversion > 0 ? 2 : 1);
                }
                return false;
            }

        }

        return false;
    }

    @Override
    public final boolean onDown(MotionEvent event) {
        // Inside the timeout of an open sequence each down refreshes the time and raises the id;
        // from the 1 set by onDoubleTap, the second such down reaches 3 and calls onFling, as does
        // every later one.
        if (TapConfig.enabled && TapConfig.lastTapTime != -1 && System.currentTimeMillis() - TapConfig.lastTapTime <= TapConfig.DOUBLE_TAP_TIMEOUT) {


            TapConfig.lastTapTime = System.currentTimeMillis();

            if (++TapConfig.lastTapId > 2) {
                GestureView host=owner;
                GestureResultCallback internal$iv = host.resultListener;
                if (internal$iv != null) {
                    internal$iv.onFling(event.getX(), event.getY());
                }
            }
            return false;
        }
        // A down after the window has closed ends the sequence.
        if (TapConfig.enabled) {
            TapConfig.lastTapTime = -1L;
            TapConfig.enabled = false;
            TapConfig.lastTapId = -1;
        }
        return false;
    }

    @Override
    public final void onShowPress(MotionEvent event) {}

    @Override
    public final void onLongPress(MotionEvent event) {
        GestureView host=owner;
        GestureResultCallback internal$iv = host.resultListener;
        if (internal$iv != null) {
            internal$iv.onReset();
        }
        // Keeps later touch events of this gesture with the view instead of the parent.
        host.getParent().requestDisallowInterceptTouchEvent(true);
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent event) {
        return false;
    }

    @Override
    public final boolean onScroll(MotionEvent downEvent, MotionEvent moveEvent, float distanceX, float distanceY) {
        return false;
    }

    public GestureForwarder(GestureView gestureView) {
        owner=gestureView;
    }
}
