/*
 * Tracks multi-pointer gestures by the centroid of all pointers: recordEvent compares each event
 * with the stored previous event and adds the centroid movement to totalDelta. On touch-down, code
 * 0 starts a gesture and code 2 asks the callback whether to scroll. On move, code 2 fires
 * onSingleTap when the pressure ratio passes a threshold, and codes 1 and 3 reset. With the
 * sensitivity flag on, scrolls are held back until more than 100 ms after the gesture started.
 */
package app.feed;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

public final class CentroidGestureDetector extends BaseTouchHandler {

    public final CentroidGestureCallback listener;
    public PointF currentCenter;
    public PointF previousCenter;
    public PointF delta;
    public final PointF totalDelta;

    public static final PointF ZERO = new PointF();

    /**
     * Averages the positions of all pointers; for example, pointers at (0,0) and (100,50) give
     * (50,25).
     */
    public static PointF centroid(MotionEvent e) {
        final int count = e.getPointerCount();

        float x = 0;
        float y = 0;

        for (int i = 0; i < count; i++) {
            x += e.getX(i);
            y += e.getY(i);
        }

        return new PointF(x / count, y / count);
    }

    public long startTime;
    public boolean thresholdReached;
    public final boolean fixSensitivity;

    public CentroidGestureDetector(final Context context, final CentroidGestureCallback listener) {
        super(context);
        this.listener = listener;
        totalDelta = new PointF();
        startTime = -1;
        // Starts true so that, with the flag off, scrolls are never delayed; only onTouchDown with
        // the flag on clears it.
        thresholdReached = true;
        LayeredConfigManager.getInstance();
        // Read once at construction, with true as the default.
        fixSensitivity = LayeredConfigManager.getBoolean(true, "fix_overly_sensitive_touch_gestures", true);
        delta = new PointF();
    }

    @Override
    public final void onTouchDown(int i, MotionEvent motionEvent) {
        if (i == 0) {
                    if (fixSensitivity) {
                        startTime = System.currentTimeMillis();
                        thresholdReached = false;
                    }
                    // previousEvent must be set before recordEvent, which reads it; because both
                    // are the same event, the first delta is zero.
                    reset();
                    totalDelta.x = totalDelta.y = 0;
                    previousEvent = MotionEvent.obtain(motionEvent);
                    recordEvent(motionEvent);
                    return;
                } else {
            if (i != 2) {
                return;
            }
            if (!thresholdReached) {
                // Once more than 100 ms have passed since the start, the flag stays true for the
                // rest of the gesture.
                thresholdReached = (System.currentTimeMillis() - startTime) > 100;
            }
            if (thresholdReached) {
                CentroidGestureCallback touchCallback = listener;
                float num = -1f;
                // Without a stored event, the callback gets -1 for both coordinates.
                float x = previousEvent == null ? -1f : previousEvent.getX();
                if (previousEvent != null) {
                    num = previousEvent.getY();
                }
                tracking = touchCallback.onScroll(this, x, num);
            }
        }
    }

    @Override
    public final void onTouchMove(int i, MotionEvent motionEvent) {
        if (i != 1) {
            if (i == 2) {
                if (previousEvent == null) {
                    return;
                }
                recordEvent(motionEvent);
                // The pressures come from the base recordEvent. The stored event is replaced only
                // when the ratio exceeds 0.67, so later ratios are measured against the last
                // accepted event.
                if (currentPressure / previousPressure > 0.67f) {
                    listener.onSingleTap(this);
                    // The old copy is recycled before a new one is obtained, so only one stored
                    // copy is held at a time.
                    previousEvent.recycle();
                    previousEvent = MotionEvent.obtain(motionEvent);
                    return;
                }
                return;
            } else if (i != 3) {
                return;
            }
        }
        reset();
    }

    @Override
    public final void recordEvent(final MotionEvent motionEvent) {
        super.recordEvent(motionEvent);

        final MotionEvent param1 = previousEvent;
        final MotionEvent param2 = motionEvent;

        currentCenter = centroid(param2);
        previousCenter = centroid(param1);

        // When a pointer is added or removed, the two centroids average different point sets, so
        // the delta is forced to zero rather than counting that jump as movement.
        delta = param1.getPointerCount() != param2.getPointerCount() ? ZERO :
                new PointF(currentCenter.x - previousCenter.x, currentCenter.y - previousCenter.y);

        totalDelta.x += delta.x;
        totalDelta.y += delta.y;
    }
}
