package app.feed;

import android.view.View;

/**
 * The delete button of the voice-over page: stops a running take or preview first (as
 * confirmAndSave does), then drops the edit copy's attached take from the editor.
 */
public final class TrackDeleteClickListener implements View.OnClickListener {
    public final VoiceOverFragment owner;

    public TrackDeleteClickListener(VoiceOverFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.isRecording || owner.isPreviewReady()) {
            owner.stopRecord(false);
        }
        owner.discardRecording(owner.editParam);
    }
}
