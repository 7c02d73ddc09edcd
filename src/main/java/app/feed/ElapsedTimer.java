package app.feed;

public final class ElapsedTimer {
    // -1 means no start time is set
    public long startTime = -1L;

    public ElapsedTimer(byte marker) {}

    /** Returns the time since startTime in milliseconds and clears it, or 0 if none is set. */
    public final long takeElapsed() {
        if (startTime == -1L) {
            return 0L;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        // Clearing makes later calls return 0 until startTime is set again.
        startTime = -1L;
        return elapsed;
    }
}
