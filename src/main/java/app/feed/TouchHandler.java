package app.feed;

import android.view.MotionEvent;

/**
 * Gets the touch events of a view it is attached to.
 */
public interface TouchHandler {
    void onTouch(MotionEvent event);
}
