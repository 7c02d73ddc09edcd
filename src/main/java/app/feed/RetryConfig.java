/*
 * Holds one shared, mutable retry limit that starts at three.
 */
package app.feed;

public final class RetryConfig {

   public static int maxRetry = 3;
}
