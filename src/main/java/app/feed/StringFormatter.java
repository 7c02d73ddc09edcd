package app.feed;

/**
 * The equals and toString helpers of value classes, under the name most of them use; FormatUtils
 * does the work.
 */
public final class StringFormatter {
    private StringFormatter() {
    }

    public static String format(String fmt, Object... args) {
        return FormatUtils.format2(fmt, args);
    }

    public static String format2(String fmt, Object... args) {
        return FormatUtils.format2(fmt, args);
    }

    public static boolean arrayEquals(Object[] a1, Object[] a2) {
        return FormatUtils.arrayEquals(a1, a2);
    }

    public static boolean arraysEqual(Object[] a1, Object[] a2) {
        return FormatUtils.arrayEquals(a1, a2);
    }
}
