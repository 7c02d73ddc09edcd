package app.feed;

import android.view.View;

/**
 * A tap on the record track of the voice-over page: a running take is stopped; otherwise a take
 * starts and, with pendingPlay set, the track's animation runs until stopRecord cancels it. While
 * locked (paused), a tap does nothing, as a long press does.
 */
public final class TrackUndoClickListener implements View.OnClickListener {
    public final VoiceOverFragment owner;

    public TrackUndoClickListener(VoiceOverFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.paused) {
            return;
        }
        if (owner.isRecording) {
            owner.stopRecord(false);
            return;
        }
        owner.pendingPlay = true;
        owner.getRecordTrackView().animator.start();
        owner.startRecord(true);
    }
}
