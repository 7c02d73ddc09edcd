/*
 * Mutable static time holder that starts at -1 until it is assigned.
 */
package app.feed;

public final class LastTimestamp {
    public static long lastTime = -1L;
}
