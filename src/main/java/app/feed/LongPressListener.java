/*
 * Starts a voice-over recording from a long press on the record control, unless the owning
 * fragment is paused.
 */
package app.feed;

import android.view.View;

public final class LongPressListener implements View.OnLongClickListener {
    public VoiceOverFragment owner;

    public LongPressListener(VoiceOverFragment owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onLongClick(View view) {
        if (owner.paused) return true;

        // This flag is set before recording starts so that ReleaseTouchListener stops the
        // recording and resets the track when the touch ends.
        owner.pendingStop = true;
        AnimatorPair animators = owner.getRecordTrackView();
        animators.stopAnimator.end();
        animators.startAnimator.start();
        owner.startRecord(true);
        return true;
    }
}
