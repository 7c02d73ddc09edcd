package app.feed;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * Gesture callbacks of the touch, centroid and scale detectors with nothing handled: a subclass
 * overrides the ones it needs. Every boolean callback answers false (not consumed).
 */
public abstract class SimpleGestureListener implements CentroidGestureCallback, ScaleGestureDetector.OnScaleGestureListener {
    public boolean onDown(MotionEvent event) {
        return false;
    }

    public boolean onDownTouch(MotionEvent event) {
        return false;
    }

    public boolean onTouchMove(MotionEvent event) {
        return false;
    }

    public boolean onUp(MotionEvent event) {
        return false;
    }

    public boolean onLongPress(MotionEvent event) {
        return false;
    }

    public boolean onSingleTap(MotionEvent event) {
        return false;
    }

    public boolean onSingleTapConfirmed(MotionEvent event) {
        return false;
    }

    public boolean onScroll(MotionEvent downEvent, MotionEvent moveEvent, float distanceX, float distanceY) {
        return false;
    }

    /** Every touch event, before the detectors see it. */
    public void onTouchEvent(MotionEvent event) {
    }

    /** A touch event the detectors did not consume. */
    public void onTouchAction(MotionEvent event) {
    }

    @Override
    public boolean onSingleTap(CentroidGestureDetector detector) {
        return false;
    }

    public boolean onDoubleTap(CentroidGestureDetector detector) {
        return false;
    }

    public boolean onScroll(CentroidGestureDetector detector) {
        return false;
    }

    @Override
    public boolean onScroll(CentroidGestureDetector detector, float dx, float dy) {
        return false;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        return false;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return false;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }
}
