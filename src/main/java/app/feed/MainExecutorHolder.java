/*
 * Holds the one shared executor that posts work to the main thread.
 */
package app.feed;

public final class MainExecutorHolder {
   public static final MainLooperExecutor mainExecutor = new MainLooperExecutor();
}
