/*
 * Registers a transport under the given name, then returns the result of that transport's
 * initialize. Any throwable is logged and reported as false.
 */
package app.feed;

public final class ZoinInitializer {

    public static boolean init(String zoinName) {
        System.currentTimeMillis();
        try {
            ZoinRegistrar.register(zoinName);
            return ZoinTransportFactory.INSTANCE.get(zoinName).initialize();
        } catch (Throwable throwable) {
            ErrorLogger.error("Zoin init " + zoinName + " failed " + throwable);
            return false;
        }
    }
}
