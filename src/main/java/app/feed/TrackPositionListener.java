package app.feed;

/**
 * Follows the voice-over timeline's thumb: the preview seeks to the dragged position (type 3 while
 * dragging, 2 once released, both from the clip start) and the page updates its controls for it.
 * The thumb is ignored while a take is being recorded.
 */
public final class TrackPositionListener {
    public final VoiceOverFragment owner;

    public TrackPositionListener(VoiceOverFragment owner) {
        this.owner = owner;
    }

    public final void onPositionChanged(int position, boolean released) {
        if (owner.isRecording) {
            return;
        }
        owner.getRecorderProvider().postSeekEvent(new PreviewSeekEvent(released ? 2 : 3, position, false));
        owner.updateTrackPosition(position);
    }
}
