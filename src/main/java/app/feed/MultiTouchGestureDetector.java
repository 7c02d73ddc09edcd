/*
 * Tracks multi-pointer touch sequences on top of EdgeGestureDetector and consults an
 * ItemEventListener. isDragging records whether the current touch counts as an edge touch, and
 * when it does not, the listener's filter sets tracking. onTouchMove records events and replaces
 * the saved previous event when the pressure ratio stays above 0.67 and the listener can handle
 * the gesture; cancel and pointer-up reset the state. computeRotation gives the angle between the
 * start and end pointer deltas.
 */
package app.feed;

import android.content.Context;
import android.view.MotionEvent;

public final class MultiTouchGestureDetector extends EdgeGestureDetector {

    public final ItemEventListener listener;
    public boolean isDragging;

    public MultiTouchGestureDetector(Context context, ItemEventListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public final void reset() {
        // Clears the edge flag in addition to the base state; the pointer-down branch calls it
        // before recording, and cancel and pointer-up finish with it.
        super.reset();
        this.isDragging = false;
    }

    @Override
    public final void onTouchDown(int pointerCount, MotionEvent event) {
        switch (pointerCount) {
            case MotionEvent.ACTION_MOVE:
                // This branch re-evaluates only while the edge flag is set; once it drops, later
                // moves leave tracking as it was.
                if (!this.isDragging) return;
                this.isDragging = isEdgeTouch(event);
                if (!this.isDragging) {
                    // The listener decides tracking at the moment the touch stops counting as an
                    // edge touch.
                    this.tracking = this.listener.filter(this);
                }
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                reset();
                // A copy is kept through MotionEvent.obtain because the framework may recycle the
                // passed event; onTouchMove recycles this copy before replacing it.
                this.previousEvent = MotionEvent.obtain(event);
                recordEvent(event);
                this.isDragging = isEdgeTouch(event);
                if (!this.isDragging) {
                    this.tracking = this.listener.filter(this);
                }
                break;
        }
    }

    public final float computeRotation() {
        // The start angle minus the end angle from atan2, in radians and not normalized. Example:
        // start delta (1,0) gives 0 and end delta (0,1) gives π/2, so the result is −π/2, about
        // −1.571.
        return (float) (Math.atan2(this.startDeltaY, this.startDeltaX) - Math.atan2(this.endDeltaY, this.endDeltaX));
    }

    @Override
    public final void onTouchMove(int pointerCount, MotionEvent event) {
        switch (pointerCount) {
            case MotionEvent.ACTION_MOVE:
                recordEvent(event);
                // Example: a pressure ratio of 0.5/1.0 = 0.5 fails the check and keeps the old
                // saved event; 0.9/1.0 replaces it if the listener can handle the gesture.
                if (this.currentPressure / this.previousPressure > 0.67f && this.listener.canHandle(this)) {
                    this.previousEvent.recycle();
                    this.previousEvent = MotionEvent.obtain(event);
                }
                break;

            case MotionEvent.ACTION_CANCEL:
                reset();
                break;

            case MotionEvent.ACTION_POINTER_UP:
                // The pointer-up event is recorded before reset clears the state.
                recordEvent(event);
                reset();
                break;
        }
    }

    @Override
    public final void recordEvent(MotionEvent event) {
        super.recordEvent(event);
        int pointerCount = event.getPointerCount();
        // For a pointer-up the index of the pointer leaving is skipped; for any other action -1
        // matches no index, so all pointers are visited.
        int skipPointerIndex = (event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        for (int i = 0; i < pointerCount; i++) {
            if (skipPointerIndex != i) {
                event.getX(i);
                event.getY(i);
            }
        }
    }
}
