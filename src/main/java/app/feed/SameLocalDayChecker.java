package app.feed;

/** Whether two times (milliseconds) fall on the same local calendar day. */
public final class SameLocalDayChecker {
    private SameLocalDayChecker() {
    }

    public static boolean isSameDay(long first, long second) {
        return DateUtils.isSameDay(first, second);
    }
}
