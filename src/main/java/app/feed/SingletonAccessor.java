/*
 * Creates the shared Singleton2 lazily, testing the field again under a lock on its class so it is
 * built at most once.
 */
package app.feed;

public final class SingletonAccessor {
    public static Singleton2 getInstance() {
        if (Singleton2.instance == null) {
            synchronized (Singleton2.class) {
                if (Singleton2.instance == null) {
                    Singleton2.instance = new Singleton2((byte) 0);
                }
            }
        }
        return Singleton2.instance;
    }
}
