/*
 * Holds one global static on/off switch that starts out false.
 */
package app.feed;

public final class LoggingFlags {
    public static boolean enabled = false;
}
