package app.feed;

/**
 * Frame-rate measurement of the feed pager's scrolls: start when a drag begins, stop when the
 * pager settles. The measurement is the shared tracker of the feed scroll scene.
 */
public final class FrameMonitor {
    /** Scene name the feed scroll's frame rate is recorded under. */
    public static final String SCENE = "feed_scroll";

    public static void start() {
        TrackerFactory.getTracker(SCENE).start();
    }

    public static void stop() {
        TrackerFactory.getTracker(SCENE).stop();
    }
}
