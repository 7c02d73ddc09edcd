/*
 * Holds process-wide mutable flags and a counter; they start as false and 0.
 */
package app.feed;

public final class FlowFlags
{
    public static boolean enabled;
    public static boolean hasSynced;
    public static int retryCount;
}
