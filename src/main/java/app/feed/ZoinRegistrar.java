/*
 * Wraps the name in a RetryDelayTask and registers it with the transport factory. Any throwable is
 * logged and swallowed, so callers continue.
 */
package app.feed;

public final class ZoinRegistrar {

    public static void register(String zoinName) {
        try {
            RetryDelayTask retryDelayTask = new RetryDelayTask(zoinName);
            ZoinTransportFactory.INSTANCE.register(retryDelayTask);
        } catch (Throwable th) {
            ErrorLogger.error("Zoin init " + zoinName + " failed " + th);
        }
    }
}
