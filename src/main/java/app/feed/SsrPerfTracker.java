package app.feed;

/**
 * Timing marks of the server-side-rendered search page: when its response came in (wall-clock
 * milliseconds, 0 until then).
 */
public final class SsrPerfTracker {
    public static final SsrPerfTracker INSTANCE = new SsrPerfTracker();

    public volatile long responseTime;

    private SsrPerfTracker() {
    }

    public void markResponse() {
        responseTime = System.currentTimeMillis();
    }
}
