package app.feed;

import java.util.concurrent.TimeUnit;

/**
 * Converts a duration to the whole milliseconds the client's builder stores.
 */
public final class DurationUtils {
    private DurationUtils() {
    }

    public static int toMillis(long duration, TimeUnit unit) {
        return (int) Math.min(unit.toMillis(duration), Integer.MAX_VALUE);
    }
}
