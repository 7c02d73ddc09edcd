package app.feed;

/**
 * Plain stand-in for the frame-rate measurement of the feed pager's scrolls (start when a drag
 * begins, stop when the pager settles): the shared frame-rate tracker reports each scene to the
 * performance monitor under the scene's name, but the name the feed scroll is reported under is not
 * in this program, so nothing is measured or sent.
 */
public final class FrameMonitor {
    private FrameMonitor() {
    }

    public static void start() {
    }

    public static void stop() {
    }
}
