package app.feed;

import java.util.Locale;

/**
 * Short form of a count for display: 999 stays "999", 1234 becomes "1.2K", 5600000 "5.6M",
 * 2000000000 "2B". One decimal at most, rounded down, and a ".0" is dropped.
 */
public final class CountFormatter {
    public static String format(int count) {
        return format((long) count);
    }

    public static String format(long count) {
        if (count < 0) {
            return "-" + format(-count);
        }
        if (count < 1000L) {
            return String.valueOf(count);
        }
        if (count < 1000000L) {
            return scaled(count, 1000L, "K");
        }
        if (count < 1000000000L) {
            return scaled(count, 1000000L, "M");
        }
        return scaled(count, 1000000000L, "B");
    }

    private static String scaled(long count, long unit, String suffix) {
        long tenths = count / (unit / 10);
        long whole = tenths / 10;
        long fraction = tenths % 10;
        return fraction == 0
                ? whole + suffix
                : String.format(Locale.US, "%d.%d%s", whole, fraction, suffix);
    }
}
