package app.feed;

/**
 * Playback options of a video; the default instance sets none.
 */
public final class VideoOptions {
    /**
     * The marker argument is unused.
     */
    public VideoOptions(byte marker) {
    }
}
