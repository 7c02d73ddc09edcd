package app.feed;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Gesture hook of a swipe notification: on touch down it starts tracking the pointer the swipe
 * follows, and leaves the event to the view's own touch handling.
 */
public final class GestureCallbackListener extends GestureDetector.SimpleOnGestureListener {
    public final SwipeNotificationView view;

    public GestureCallbackListener(SwipeNotificationView view) {
        this.view = view;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        view.activePointerId = e.getPointerId(0);
        return false;
    }
}
