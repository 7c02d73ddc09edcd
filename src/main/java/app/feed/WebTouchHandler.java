package app.feed;

import android.view.MotionEvent;

/**
 * Handles the touches of a web view: whether it can scroll further in a direction, the touch
 * events, and whether a touch is still within the tap window.
 */
public interface WebTouchHandler {
    boolean canScroll(int direction, boolean horizontal);

    boolean onTouchEvent(MotionEvent event);

    boolean isWithinTapWindow();
}
