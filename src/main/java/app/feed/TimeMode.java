package app.feed;

// Integer constants standing in for an enum.
public final class TimeMode {

    public static final int FRAME = 1;
    public static final int TIME_IN_SECOND = 2;
    public static final int[] ALL = {FRAME, TIME_IN_SECOND};

    /**
     * Returns a copy so callers cannot change the shared ALL array.
     */
    public static int[] values() {
        return ALL.clone();
    }

    protected TimeMode() {
    }
}
