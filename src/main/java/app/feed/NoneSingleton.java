/*
 * Exposes a single instance of this ResourceSplitInstaller subclass, created when the class loads.
 */
package app.feed;

public final class NoneSingleton extends ResourceSplitInstaller {
    public static final NoneSingleton INSTANCE;

    public NoneSingleton() {
        super();
    }

    static {
        NoneSingleton instance = new NoneSingleton();
        INSTANCE = instance;
    }
}
