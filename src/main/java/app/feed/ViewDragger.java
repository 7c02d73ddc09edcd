package app.feed;

import Y.ARunnableS2S0100000_1;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.OverScroller;

import java.util.Arrays;

/**
 * Tracks pointers, captures one child of parentView and animates it to a target position through
 * an OverScroller.
 */
public final class ViewDragger {

	public static final int STATE_IDLE = 0;
	public static final int STATE_DRAGGING = 1;
	public static final int STATE_SETTLING = 2;

	public final ViewDraggerCallback callback;
	public OverScroller scroller;
	/**
	 * The parent of all dragged views.
	 */
	public final ViewGroup parentView;

	public View capturedView;

	/**
	 * Whether a scroll event is being dispatched to the callback.
	 */
	public boolean isDispatching;

	public int activePointerId = -1;
	/**
	 * Track drag state
	 */
	public int dragState;

	/**
	 * Distance to travel before a drag may begin
	 */
	public int touchSlop;

	/**
	 * Initial motion positions for each pointer.
	 */
	public float[] prevX, prevY;
	/**
	 * Last motion positions for each pointer.
	 */
	public float[] downX, downY;
	/**
	 * Bit mask of the pointers that are down.
	 */
	public int activePointers;

	/**
	 * Velocity of pointers in pixels/sec
	 */
	public VelocityTracker velocityTracker;
	public float maxFlingVelocity;
	public float minFlingVelocity;

	public int[] pointerAllowed;

	public int[] edgesInProgress;
	/**
	 * Edges touched at the initial down, for each pointer.
	 */
	public int[] edgeFlags;

	/**
	 * Default distance, in DIP.
	 */
	private static final int DEFAULT_EDGE_SIZE = 20;
	/**
	 * Size of the edge zone, in pixels.
	 */
	public int edgeSize;

	/**
	 * Default duration of settling, in milliseconds.
	 */
	private static final int DEFAULT_DURATION = 256;

	/**
	 * The scroller interpolator
	 */
	public static final Interpolator SCROLL_INTERPOLATOR = new QuinticEaseOutInterpolator();
	/**
	 * This scales every settle duration for all instances.
	 */
	public static float sScrollScale = 1.0f;

	public final Runnable settleRunnable = new ARunnableS2S0100000_1(this, 167);

	/**
	 * Throws IllegalArgumentException when the parent or the callback is null.
	 */
	public ViewDragger(Context context, ViewGroup forParent, ViewDraggerCallback cb) {
		if (forParent == null) {
			throw new IllegalArgumentException("");
		}
		if (cb == null) {
			throw new IllegalArgumentException("");
		}
		parentView = forParent;
		callback = cb;
		ViewConfiguration vc = ViewConfiguration.get(context);
		// The value is rounded to whole pixels. For example, at density 2.625 it is 20 * 2.625 +
		// 0.5 = 53 px.
		edgeSize = (int) (DEFAULT_EDGE_SIZE * context.getResources().getDisplayMetrics().density + 0.5f);
		touchSlop = vc.getScaledTouchSlop();
		maxFlingVelocity = vc.getScaledMaximumFlingVelocity();
		minFlingVelocity = vc.getScaledMinimumFlingVelocity();
		scroller = new OverScroller(context, SCROLL_INTERPOLATOR);
	}

	/**
	 * Reset pointer tracking to the initial state.
	 */
	public void onDestroy() {
		activePointerId = -1;
		// All the per-pointer arrays are allocated together in saveInitialMotion, so checking
		// prevX alone covers them all.
		if (prevX != null) {
			Arrays.fill(prevX, 0);
			Arrays.fill(prevY, 0);
			Arrays.fill(downX, 0);
			Arrays.fill(downY, 0);
			Arrays.fill(edgeFlags, 0);
			Arrays.fill(edgesInProgress, 0);
			Arrays.fill(pointerAllowed, 0);
			activePointers = 0;
		}
		if (velocityTracker != null) {
			velocityTracker.recycle();
			velocityTracker = null;
		}
	}

	/**
	 * Compute the settle duration
	 */
	private int computeSettleDuration(int distance, int velocity, int verticalDragRange) {
		// A distance of 0 always takes 0 ms.
		if (distance == 0) {
			return 0;
		}
		int width = parentView.getWidth();
		int halfWidth = width / 2;
		//noinspection IntegerDivisionInFloatingPointContext
		float distractionRatio = Math.min(1f, (float) Math.abs(distance) / width);
		float distraction = halfWidth + halfWidth * distortion(distractionRatio);
		int absVelocity = Math.abs(velocity);
		int duration;
		if (absVelocity > 0) {
			// Example: width 1000, distance 500, velocity 2000. The ratio is 0.5 and the sine is
			// 0, so distraction is 500 and the result is 4 * 250 = 1000, capped to 600.
			duration = 4 * Math.round(1000 * Math.abs(distraction / absVelocity));
		} else {
			//noinspection IntegerDivisionInFloatingPointContext
			float velocityRatio = (float) Math.abs(distance) / verticalDragRange;
			duration = (int) ((velocityRatio + 1) * DEFAULT_DURATION);
		}
		return Math.min(duration, 600);
	}

	/**
	 * Sine easing of the distance ratio.
	 */
	private float distortion(float distractionRatio) {
		return (float) Math.sin((distractionRatio - 0.5f) * 0.47123894f);
	}

	/**
	 * Clamp the magnitude of a value: 0 below min, +/-max above max.
	 *
	 * @param value value to clamp
	 * @param min   bottom border of the absolute value
	 * @param max   top border of the absolute value
	 *
	 * @return the value with its magnitude clamped
	 */
	public static int clampMagnitude(int value, int min, int max) {
		// Examples with min 10 and max 2000: -5 gives 0, -3000 gives -2000, and 700 gives 700.
		int absoluteValue = Math.abs(value);
		if (absoluteValue < min) {
			return 0;
		}
		if (absoluteValue > max) {
			return value > 0 ? max : -max;
		}
		return value;
	}

	public static float clampMagnitude(float value, float min, float max) {
		float absValue = Math.abs(value);
		if (absValue < min) {
			return 0;
		} else if (absValue > max) {
			return value > 0 ? max : -max;
		} else {
			return value;
		}
	}

	/**
	 * Find top-most child under the given point within parent view's coordinate system.
	 *
	 * @param x x position in this view's coordinate
	 * @param y y position in this view's coordinate
	 *
	 * @return the top-most child under (x, y) or null if none found
	 */
	public View findTopChildUnder(int x, int y) {
		// The search goes from the last child, which is drawn on top. The bounds are half-open, so
		// a point on the right or bottom edge misses.
		for (int i = parentView.getChildCount() - 1; i >= 0; i--) {
			final View child = parentView.getChildAt(i);
			if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
				return child;
			}
		}
		return null;
	}

	/**
	 * Check if the given pointer is down.
	 */
	private boolean isPointerDown(int pointerId) {
		// Java masks int shift counts to 5 bits, so pointer ids above 31 share bits with lower
		// ids.
		return (activePointers & 1 << pointerId) != 0;
	}

	public void dispatchDragEvent(float ev, float vx, int pointerId) {
	}

	/**
	 * Capture the given child and settle it at the given position.
	 *
	 * @param child     view to capture
	 * @param finalLeft final left of the captured view
	 * @param finalTop  final top of the captured view
	 *
	 * @return true if settling started
	 */
	public boolean tryCaptureAt(View child, int finalLeft, int finalTop) {
		// The view is captured without a pointer. If nothing moves, the capture is dropped again.
		capturedView = child;
		activePointerId = -1;
		boolean settleCapture = settleCapturedViewAt(finalLeft, finalTop, 0, 0);
		if (!settleCapture && dragState == STATE_IDLE && capturedView != null) {
			capturedView = null;
		}
		return settleCapture;
	}

	/**
	 * Capture the child for the pointer if it is not captured yet and the callback allows it.
	 */
	public boolean tryCaptureForPointer(View child, int pointerId) {
		// A child already held by the same pointer is accepted without asking the callback again.
		if (child == capturedView && activePointerId == pointerId) {
			return true;
		}
		if (child != null && callback.tryCaptureView(child, pointerId)) {
			activePointerId = pointerId;
			captureChildView(child, pointerId);
			return true;
		}
		return false;
	}

	/**
	 * See if we should expect a drag.
	 *
	 * @param child the child view to check
	 *
	 * @return true if capture should be allowed
	 */
	public boolean shouldTryCaptureChild(View child, float dx, float dy) {
		if (child == null) {
			return false;
		}

		boolean checkVertical = callback.getVerticalDragRange() > 0;
		boolean checkHorizontal = callback.getHorizontalDragRange() > 0;

		if (checkVertical && checkHorizontal) {
			return dx * dx + dy * dy > touchSlop * touchSlop;
		} else if (checkVertical) {
			return Math.abs(dy) > touchSlop;
		} else if (checkHorizontal) {
			return Math.abs(dx) > touchSlop;
		}
		return false;
	}

	/**
	 * Dispatch the clamped vertical velocity of the active pointer.
	 */
	public void releaseViewForPointerUp() {
		// Velocity is computed in pixels per second and capped at maxFlingVelocity. Requires
		// velocityTracker to be non-null.
		velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
		velocityTracker.getXVelocity(activePointerId);
		// Speeds below minFlingVelocity count as 0.
		float yVelocity = clampMagnitude(velocityTracker.getYVelocity(activePointerId), minFlingVelocity, maxFlingVelocity);
		dispatchViewScrolled(yVelocity);
	}

	/**
	 * Dispatch the scrolled event to the callback.
	 */
	public void dispatchViewScrolled(float scrollYDelta) {
		// isDispatching is true only while the callback runs, so callback code can tell that it is
		// inside a dispatch.
		this.isDispatching = true;
		this.callback.onViewScrolled(capturedView, scrollYDelta);
		this.isDispatching = false;

		// Set state after dispatching event
		if (this.dragState == STATE_DRAGGING) {
			setDragState(STATE_IDLE);
		}
	}

	public void setDragState(int state) {
		// A pending settle step is removed even when the state does not change.
		parentView.removeCallbacks(this.settleRunnable);
		if (dragState != state) {
			dragState = state;
			callback.onViewDragStateChanged(state);
			if (dragState == STATE_IDLE) {
				capturedView = null;
			}
		}
	}

	/**
	 * Settle the captured view at the given (left, top) position.
	 *
	 * @param finalLeft Target left position for the captured view
	 * @param finalTop  Target top position for the captured view
	 * @param xVel      Horizontal velocity
	 * @param yVel      Vertical velocity
	 *
	 * @return true if the settling scroll was started
	 */
	public boolean settleCapturedViewAt(int finalLeft, int finalTop, int xVel, int yVel) {
		// Requires capturedView to be non-null.
		int startLeft = capturedView.getLeft();
		int startTop = capturedView.getTop();
		int dx = finalLeft - startLeft;
		int dy = finalTop - startTop;
		// The dx == 0 and dy == 0 case returns here, so addedDis is nonzero in the divisions
		// below.
		if (dx == 0 && dy == 0) {
			// Nothing to do. Send callbacks, be done.
			scroller.abortAnimation();
			setDragState(STATE_IDLE);
			return false;
		}

		xVel = clampMagnitude(xVel, (int) minFlingVelocity, (int) maxFlingVelocity);
		yVel = clampMagnitude(yVel, (int) minFlingVelocity, (int) maxFlingVelocity);
		int absDx = Math.abs(dx);
		int absDy = Math.abs(dy);
		float xWeight, yWeight;
		int absXVel = Math.abs(xVel);
		int absYVel = Math.abs(yVel);
		int addedVel = absXVel + absYVel;
		int addedDis = absDx + absDy;
		if (xVel != 0) {
			xWeight = (float) absXVel / addedVel;
		} else {
			xWeight = (float) absDx / addedDis;
		}
		if (yVel != 0) {
			yWeight = (float) absYVel / addedVel;
		} else {
			yWeight = (float) absDy / addedDis;
		}
		int duration;
		int xDuration = computeSettleDuration(dx, xVel, callback.getHorizontalDragRange());
		int yDuration = computeSettleDuration(dy, yVel, callback.getVerticalDragRange());
		// The axis durations are mixed by velocity share, or by distance share when that axis has
		// no velocity, and then scaled by sScrollScale.
		duration = (int) ((xDuration * xWeight + yDuration * yWeight) * sScrollScale);

		scroller.startScroll(startLeft, startTop, dx, dy, duration);
		setDragState(STATE_SETTLING);
		return true;
	}

	/**
	 * Capture the child view for the given pointer and enter the dragging state.
	 *
	 * @param toCapture view to capture
	 * @param pointerId pointer to use for capture
	 */
	public void captureChildView(View toCapture, int pointerId) {
		// Only direct children of parentView can be captured. Anything else throws.
		if (toCapture.getParent() != parentView) {
			throw new IllegalArgumentException("");
		}
		capturedView = toCapture;
		activePointerId = pointerId;
		setDragState(STATE_DRAGGING);
	}

	/**
	 * Check if the given pointer is tracked.
	 *
	 * @param pointerId pointer to check
	 *
	 * @return true if the pointer is down; false otherwise
	 */
	public boolean hasPointer(int pointerId) {
		return !isPointerDown(pointerId) ? false : true;
	}

	/**
	 * Save position items.
	 *
	 * @param x         x position
	 * @param y         y position
	 * @param pointerId pointer to save
	 */
	public void saveInitialMotion(float x, float y, int pointerId) {
		// All seven arrays grow together to pointerId + 1, and existing values are copied over.
		if (prevX == null || prevX.length <= pointerId) {
			float[] pxs = new float[pointerId + 1];
			float[] pys = new float[pointerId + 1];
			float[] pDownXs = new float[pointerId + 1];
			float[] pDownYs = new float[pointerId + 1];
			int[] pEdgeFlags = new int[pointerId + 1];
			int[] pEdgesInProgress = new int[pointerId + 1];
			int[] pPointerAllowed = new int[pointerId + 1];
			if (prevX != null) {
				System.arraycopy(prevX, 0, pxs, 0, prevX.length);
				System.arraycopy(prevY, 0, pys, 0, prevY.length);
				System.arraycopy(downX, 0, pDownXs, 0, downX.length);
				System.arraycopy(downY, 0, pDownYs, 0, downY.length);
				System.arraycopy(edgeFlags, 0, pEdgeFlags, 0, edgeFlags.length);
				System.arraycopy(edgesInProgress, 0, pEdgesInProgress, 0, edgesInProgress.length);
				System.arraycopy(pointerAllowed, 0, pPointerAllowed, 0, pointerAllowed.length);
			}
			prevX = pxs;
			prevY = pys;
			downX = pDownXs;
			downY = pDownYs;
			edgeFlags = pEdgeFlags;
			edgesInProgress = pEdgesInProgress;
			pointerAllowed = pPointerAllowed;
		}
		// The initial and last positions both start at the down point.
		prevX[pointerId] = downX[pointerId] = x;
		prevY[pointerId] = downY[pointerId] = y;
		int edgeNeededForDrag = 0;
		// Edge bits: 1 is left, 2 is right, 4 is top and 8 is bottom, each within edgeSize of the
		// parent's own bounds. A corner sets two bits.
		if ((int) x < parentView.getLeft() + edgeSize) {
			edgeNeededForDrag |= 1;
		}
		if ((int) y < parentView.getTop() + edgeSize) {
			edgeNeededForDrag |= 4;
		}
		if ((int) x > parentView.getRight() - edgeSize) {
			edgeNeededForDrag |= 2;
		}
		if ((int) y > parentView.getBottom() - edgeSize) {
			edgeNeededForDrag |= 8;
		}
		edgeFlags[pointerId] = edgeNeededForDrag;
		activePointers |= 1 << pointerId;
	}

	/**
	 * Store the current positions of all tracked pointers.
	 *
	 * @param event the event to save
	 */
	public void saveLastMotion(MotionEvent event) {
		final int pointCount = event.getPointerCount();
		for (int i = 0; i < pointCount; i++) {
			int pointerId = event.getPointerId(i);
			// Pointers not recorded by saveInitialMotion are skipped, so their array slots are
			// never read.
			if (!hasPointer(pointerId)) {
				continue;
			}
			final float x = event.getX(i);
			final float y = event.getY(i);
			downX[pointerId] = x;
			downY[pointerId] = y;
		}
	}

	/**
	 * Clear the stored data of a pointer.
	 *
	 * @param pointerId clear up this pointer data
	 */
	public void clearMotionForPointer(int pointerId) {
		// A pointer that is not down is a no-op, and so is a call before any pointer was recorded.
		if (prevX == null || !isPointerDown(pointerId)) {
			return;
		}
		prevX[pointerId] = 0;
		prevY[pointerId] = 0;
		downX[pointerId] = 0;
		downY[pointerId] = 0;
		edgeFlags[pointerId] = 0;
		edgesInProgress[pointerId] = 0;
		pointerAllowed[pointerId] = 0;
		activePointers &= ~(1 << pointerId);
	}
}
