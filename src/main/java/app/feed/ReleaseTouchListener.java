/*
 * Stops a voice-over recording when the finger lifts or the gesture is cancelled, but only after a
 * long press has set pendingStop. It returns false so the view still gets the event, which it
 * needs for long-press detection.
 */
package app.feed;

import android.view.MotionEvent;
import android.view.View;

public final class ReleaseTouchListener implements View.OnTouchListener {
    public VoiceOverFragment owner;

    public ReleaseTouchListener(VoiceOverFragment owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event != null && (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP)) {
            if (owner.pendingStop) {
                owner.pendingStop = false;
                owner.getRecordTrackView().reset();
                owner.stopRecord(false);
            }
        }
        return false;
    }
}
