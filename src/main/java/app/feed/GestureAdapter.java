/*
 * Base GestureListener that consumes nothing: each callback it declares returns false or does
 * nothing, so subclasses override only the ones they need. onPanStart, onPanEnd and onTouchCancel
 * are final and cannot be changed by subclasses. The other interface callbacks, such as
 * onDoubleTap, onRotate or onItemTap, are left abstract, so concrete subclasses must still supply
 * them.
 */
package app.feed;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

public abstract class GestureAdapter implements GestureListener {
    @Override
    public final boolean onPanStart() {
        return false;
    }

    @Override
    public boolean onFling(float velocityX) {
        return false;
    }

    @Override
    public boolean onItemDrag(CentroidGestureDetector gestureDetector, float dx, float dy) {
        return false;
    }

    @Override
    public boolean onItemSelected(MultiTouchGestureDetector multiTouchGestureDetector) {
        return false;
    }

    @Override
    public boolean onTouchDown(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        return false;
    }

    @Override
    public final boolean onPanEnd() {
        return false;
    }

    @Override
    public boolean onZoom(float scaleFactor) {
        return false;
    }

    @Override
    public boolean onTouchUp(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public final void onTouchCancel(MotionEvent motionEvent) {
    }
}
