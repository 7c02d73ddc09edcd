/*
 * Static counters shared by the data-saver code, with no logic.
 */
package app.feed;

public final class DataSaverStats {

    public static int count;
    public static boolean bannerShown;
    public static long lastShownTime;
    public static long totalValue;
}
