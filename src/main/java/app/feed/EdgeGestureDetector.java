/*
 * Base for two-pointer gestures. It records the vector from the first pointer to the second in the
 * previous and current events, and tests whether a touch falls near a screen edge. Subclasses
 * supply the down and move handling; recordEvent needs the base class's previousEvent to be set.
 */
package app.feed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public abstract class EdgeGestureDetector extends BaseTouchHandler {

    /**
     * Platform edge slop in pixels, scaled for the display density.
     */
    public final float edgeSlop;
    /**
     * Extra pixels that isEdgeTouch adds to the allowed area on every side; it starts at 0.
     */
    public int edgeTolerance;
    public float startDeltaX;
    public float startDeltaY;
    public float endDeltaX;
    public float endDeltaY;
    public float screenRight;
    public float screenBottom;

    public EdgeGestureDetector(final Context context) {
        super(context);
        edgeSlop = ViewConfiguration.get(context).getScaledEdgeSlop();
    }

    @Override
    public abstract void onTouchDown(int i, MotionEvent motionEvent);

    @Override
    public abstract void onTouchMove(int i, MotionEvent motionEvent);

    @Override
    public void recordEvent(final MotionEvent motionEvent) {
        super.recordEvent(motionEvent);

        // cache previous X, Y
        final MotionEvent param1 = previousEvent;
        final float x1 = param1.getX(0);
        final float y1 = param1.getY(0);
        float x2, y2;
        if (param1.getPointerCount() >= 2) {
            x2 = param1.getX(1);
            y2 = param1.getY(1);
        } else {
            // A missing second pointer is taken as (0,0), so the start vector becomes the negated
            // position of the first pointer.
            x2 = y2 = 0;
        }
        startDeltaX = x2 - x1;
        startDeltaY = y2 - y1;

        final MotionEvent param2 = motionEvent;

        // cache current X, Y; with a single pointer the second point of the previous event is reused
        final float x3 = param2.getX(0);
        final float y3 = param2.getY(0);

        if (param2.getPointerCount() >= 2) {
            x2 = param2.getX(1);
            y2 = param2.getY(1);
        }
        endDeltaX = x2 - x3;
        endDeltaY = y2 - y3;
    }
    /**
     * Returns true when the first pointer or the second pointer, in screen coordinates, lies
     * outside [edgeSlop - edgeTolerance, screen size - edgeSlop + edgeTolerance] on either axis.
     * For example, width 1080, slop 24 and tolerance 0 accept x from 24 to 1056, so rawX 10 counts
     * as an edge touch. It also updates screenRight and screenBottom as a side effect.
     */
    public final boolean isEdgeTouch(final MotionEvent motionEvent) {
        final DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        final int widthPixels = displayMetrics.widthPixels;
        final float edgeSlop = this.edgeSlop;
        screenRight = widthPixels - edgeSlop;
        screenBottom = displayMetrics.heightPixels - edgeSlop;
        final float t = edgeTolerance;
        final float n = edgeSlop - t;
        final float n2 = screenRight + t;
        final float n3 = screenBottom + t;
        final float rawX = motionEvent.getRawX();
        final float rawY = motionEvent.getRawY();
        float rawX2, rawY2;
        // This is the offset between the first pointer's view coordinates and its screen
        // coordinates; subtracting it from the second pointer's view X gives that pointer's screen
        // X.
        final float n4 = motionEvent.getX() - motionEvent.getRawX();
        if (1 < motionEvent.getPointerCount()) {
            rawX2 = motionEvent.getX(1) - n4;
        } else {
            rawX2 = 0;
        }

        final float n5 = motionEvent.getY() - motionEvent.getRawY();
        if (1 < motionEvent.getPointerCount()) {
            rawY2 = motionEvent.getY(1) - n5;
        } else {
            rawY2 = 0;
        }

        final float n9 = rawX2;
        final float n10 = rawY2;
        boolean b = false;
        if (rawX < n || rawY < n || rawX > n2 || rawY > n3) {
            b = true;
        }

        boolean b2 = false;
        if (n9 < n || n10 < n || n9 > n2 || n10 > n3) {
            b2 = true;
        }

        boolean b3 = false;

        // Equivalent to b || b2: either point outside the area makes the result true.
        if (!b || !b2) {
            if (b) {
                b3 = true;
            } else if (b2) {
                b3 = true;
            }
        } else {
            b3 = true;
        }

        return b3;
    }
}
