package app.feed;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import kotlin.jvm.functions.Function0;

/**
 * A gesture item that runs an action on a single tap of the edit preview (MediaEditFragment adds
 * one at priority 0 once its thumbnail bar exists). The tap counts as handled when the action
 * answers true; every other gesture is left to the other items.
 */
public final class ListItemAction extends GestureAdapter {
    public final Function0<?> action;

    public ListItemAction(Function0<?> action) {
        this.action = action;
    }

    @Override
    public boolean onSingleTap(MotionEvent motionEvent) {
        return Boolean.TRUE.equals(action.invoke());
    }

    @Override
    public boolean onDoubleTap(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onFlingEvent(MotionEvent e1, MotionEvent e2, float vX, float vY) {
        return false;
    }

    @Override
    public boolean onLongPress(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onRotate(float angle) {
        return false;
    }

    @Override
    public boolean onItemTap(CentroidGestureDetector gestureDetector) {
        return false;
    }

    @Override
    public boolean onScaleEnd(ScaleGestureDetector gestureDetector) {
        return false;
    }

    @Override
    public boolean onScrollEvent(MotionEvent e1, MotionEvent e2, float dx, float dy) {
        return false;
    }
}
