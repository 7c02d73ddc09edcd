package app.feed;

/**
 * How many times a live card of the feed was paused with its page this run.
 */
public final class LiveCardTracker {
    public static volatile int pauseCount;

    public static void onPause() {
        pauseCount++;
    }

    private LiveCardTracker() {
    }
}
