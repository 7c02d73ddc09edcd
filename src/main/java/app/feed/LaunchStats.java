package app.feed;

/**
 * Timings of the app launch, in SystemClock.uptimeMillis() time.
 */
public final class LaunchStats {
    public static final LaunchStats instance = new LaunchStats();

    /** When the first feed finished showing. */
    public volatile long feedEndTime;
}
