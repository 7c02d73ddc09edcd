package app.feed;

/** Whether two times (milliseconds) fall on the same local calendar day. */
public final class DateUtils3 {
    private DateUtils3() {
    }

    public static boolean isSameDay(long first, long second) {
        return DateUtils.isSameDay(first, second);
    }
}
