/*
 * Records, in epoch milliseconds, when this class is first initialized, as a mutable public
 * static.
 */
package app.feed;

public final class AppStartTime {
   public static long startTime = System.currentTimeMillis();
}
