package app.feed;

public final class StartTime {
    /**
     * Process-wide value that reads zero until something assigns it.
     */
    public static long timestamp;
}
