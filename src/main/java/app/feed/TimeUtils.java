/*
 * Returns the current Unix time in whole seconds, with the division truncated and the result cast
 * to int.
 */
package app.feed;

public final class TimeUtils {
    public static int currentUnixSeconds() {
        return (int) (System.currentTimeMillis() / 1000);
    }
}
