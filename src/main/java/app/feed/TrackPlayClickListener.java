package app.feed;

import android.view.View;

/**
 * The play button of the voice-over page: pauses the preview while it plays, and otherwise runs it
 * with the same events the page uses around a take (a stop event runs the preview, a pause event
 * halts it).
 */
public final class TrackPlayClickListener implements View.OnClickListener {
    public final VoiceOverFragment owner;

    public TrackPlayClickListener(VoiceOverFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.isPreviewReady()) {
            owner.getRecorderProvider().postPreviewEvent(new PreviewPauseEvent((byte) 0));
        } else {
            owner.getRecorderProvider().postPreviewEvent(new PreviewStopEvent((byte) 0));
        }
    }
}
