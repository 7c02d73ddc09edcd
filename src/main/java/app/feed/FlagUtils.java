package app.feed;

import java.util.List;

/** Bit-flag tests on config masks, and appending to the monitors' record lists. */
public final class FlagUtils {
    /** Whether the engine fetches over https (TTVideoEngine key 674). */
    public static int httpsEnabled;
    /** The privacy mode plays are logged under: 1 user disagreed, 2 teen mode, 3 guest mode, 0 none. */
    public static int sensitiveMode;

    private FlagUtils() {
    }

    public static int getSensitiveMode() {
        return sensitiveMode;
    }

    /** True when any bit of flag is set in flags. */
    public static boolean hasFlag(long flags, long flag) {
        return (flags & flag) != 0L;
    }

    public static <T> void add(List<T> list, T item) {
        list.add(item);
    }
}
