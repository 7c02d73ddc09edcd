/*
 * Callback contract for touch gestures: raw down, up and cancel events, taps, long press, flings,
 * scrolls, pan start and end, scale begin and end, zoom, rotation, and item-level tap, drag and
 * selection from the centroid and multi-touch detectors. GestureContainerImpl implements it with a
 * dynamic proxy, so each call reaches an ItemInvocationHandler.
 */
package app.feed;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

public interface GestureListener {
    boolean onDoubleTap(MotionEvent motionEvent);

    boolean onFling(float velocity);

    boolean onFlingEvent(MotionEvent e1, MotionEvent e2, float vX, float vY);

    boolean onLongPress(MotionEvent motionEvent);

    boolean onItemDrag(CentroidGestureDetector gestureDetector, float dx, float dy);

    boolean onPanEnd();

    boolean onPanStart();

    boolean onItemSelected(MultiTouchGestureDetector gestureDetector);

    boolean onRotate(float angle);

    boolean onZoom(float scale);

    boolean onItemTap(CentroidGestureDetector gestureDetector);

    boolean onScaleBegin(ScaleGestureDetector gestureDetector);

    void onTouchCancel(MotionEvent motionEvent);

    boolean onTouchDown(MotionEvent motionEvent);

    boolean onScaleEnd(ScaleGestureDetector gestureDetector);

    boolean onScrollEvent(MotionEvent e1, MotionEvent e2, float dx, float dy);

    boolean onSingleTap(MotionEvent motionEvent);

    boolean onTouchUp(MotionEvent motionEvent);
}
