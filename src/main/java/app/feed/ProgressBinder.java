/*
 * Stores each value reported by the tracker as the reporter's playFps, replacing the previous one.
 */
package app.feed;

public final class ProgressBinder implements TrackerValueCallback {
    public PlaybackReporter target;

    public ProgressBinder(PlaybackReporter playbackReporter) {
        this.target = playbackReporter;
    }

    @Override
    public final void onValue(double d) {
        this.target.playFps = d;
    }
}
