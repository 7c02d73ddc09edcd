package app.feed;

import android.view.MotionEvent;

/**
 * Follows a seek gesture on the feed's seek bar: a press starts it and a release or cancel ends
 * it. touchCancelled is set by whoever ends the gesture from outside (AutoPlayController feeds a
 * synthetic ACTION_UP and then sets it) and cleared by the next press.
 */
public class SeekTouchHandler {
    public boolean seeking;
    public boolean touchCancelled;

    /** Answers whether the event belonged to a seek gesture. */
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                seeking = true;
                touchCancelled = false;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                boolean wasSeeking = seeking;
                seeking = false;
                return wasSeeking;
            }
            default:
                return seeking;
        }
    }
}
