package app.feed;

/** The clock used for new-user timestamps: wall-clock time in seconds. */
public final class NewUserTimeClock {
    private NewUserTimeClock() {
    }

    public static long currentTime() {
        return System.currentTimeMillis() / 1000L;
    }
}
