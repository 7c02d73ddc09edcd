package app.feed;

import android.view.GestureDetector;

/**
 * A gesture listener that by default lets every gesture pass on to the view.
 */
public abstract class GestureListenerBase extends GestureDetector.SimpleOnGestureListener {
    /** Whether a gesture is consumed when a subclass does not decide itself: never. */
    public boolean shouldConsume() {
        return false;
    }
}
