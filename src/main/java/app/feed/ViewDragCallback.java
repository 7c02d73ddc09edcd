/*
 * Base for gesture dragging. Subclasses must decide whether a view can be captured, either by
 * pointer id or by motion event. Every other hook does nothing or returns 0 unless overridden.
 */
package app.feed;

import android.view.MotionEvent;
import android.view.View;

/**
 * ViewDragCallback
 * Callback for gesture-driven view dragging
 */
public abstract class ViewDragCallback {

    public abstract boolean tryCaptureView(View child, int pointerId);

    public abstract boolean tryCaptureViewEvent(View child, MotionEvent event);

    public void onEdgeTouched(int edgeFlags) { return; }

    public int getViewDragRange() { return 0; }

    public int getChildDragRange(View child) { return 0; }

    /**
     * Returns 0 for every index by default, not the index passed in.
     */
    public int getOrderedChildIndex(int index) { return 0; }

    public void onViewDragStateChanged(int state) { return; }

    public void onViewReleased(View child, float xvel, float yvel) { return; }
}
