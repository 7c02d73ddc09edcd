/*
 * Handles double-tap callbacks for a GestureView, forwarding them to its resultListener.
 */
package app.feed;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class DoubleTapForwarder implements GestureDetector.OnDoubleTapListener {
    public GestureView owner;

    public DoubleTapForwarder(GestureView owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent event) {
        return false;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent event) {

        // Opens a tap sequence in TapConfig (time now, id 1) that GestureForwarder.onDown then
        // extends; a sequence that is already open is left untouched.
        if (!TapConfig.enabled) {
            TapConfig.lastTapTime = System.currentTimeMillis();
            TapConfig.enabled = true;
            TapConfig.lastTapId = 1;
        }
        GestureView host=owner;
        GestureResultCallback internal$iv = host.resultListener;
        if (internal$iv != null) {
            // Boxes the tap position as Floats; returning true marks the double tap consumed.
            internal$iv.onScroll(Float.valueOf(event.getX()), Float.valueOf(event.getY()));
        }
        return true;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent event) {
        GestureView host=owner;
        GestureResultCallback internal$iv = host.resultListener;
        if (internal$iv != null) {
            // Passes the raw event on; returning false leaves it unconsumed.
            internal$iv.onTouchEvent(event);
        }
        return false;
    }
}
