package app.feed;

/**
 * Plain stand-in for the bitrate engine's selection result: BitrateUtils.selectBitrate returns one
 * whether or not a stream matched, and the engine's result fields are not part of this build, so it
 * carries nothing.
 */
public final class BitrateSelectionResult {

    public BitrateSelectionResult() {
    }

    /** The form selectBitrate uses after a selection ran; it carries nothing either. */
    public BitrateSelectionResult(byte unused) {
    }
}
