/*
 * Holds one shared timestamp that load reports subtract from the current time in milliseconds.
 */
package app.feed;

public final class ColdStartHolder {
    public static long coldStartTime;
}
