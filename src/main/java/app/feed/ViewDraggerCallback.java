/*
 * Hooks that ViewDragger calls while dragging; only tryCaptureView must be implemented. Both drag
 * ranges default to 0, so shouldTryCaptureChild rejects every drag until a subclass returns a
 * positive range.
 */
package app.feed;

import android.view.View;

/**
 * Callback for {@link ViewDragger}.
 */
public abstract class ViewDraggerCallback {

	public void onEdgeStateChanged(int flag) {}

	public void onViewDragStateChanged(int state) {}

	public void onViewScrolled(View changedView, float scrollYDelta) {}

	public abstract boolean tryCaptureView(View draggingView, int pointerId);

	public int getVerticalDragRange() {
		return 0;
	}

	public int getHorizontalDragRange() {
		return 0;
	}

	public int getViewDragRange(View child) {
		return 0;
	}

	public int getOrderedChildIndex(int index) {
		return 0;
	}
}
