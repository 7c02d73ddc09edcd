/*
 * Holds a single instance of this ResourceSplitInstaller subclass, created eagerly in the static
 * initializer.
 */
package app.feed;

public final class DefaultSingleton extends ResourceSplitInstaller {
    public static final DefaultSingleton INSTANCE;

    public DefaultSingleton() {
        super();
    }

    static {
        DefaultSingleton instance = new DefaultSingleton();
        INSTANCE = instance;
    }
}
