package app.feed;

/**
 * Plain stand-in for the player kit's first-frame callback that FirstFrameTracker hands to the
 * engine: the engine renders no frames in this project, so it is never called; it only keeps the
 * tracker it belongs to.
 */
public final class FirstFrameCallback {
    public final FirstFrameTracker tracker;

    public FirstFrameCallback(FirstFrameTracker tracker) {
        this.tracker = tracker;
    }
}
