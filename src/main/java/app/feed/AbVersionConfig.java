/*
 * Reads an integer version from a lazily created setting value and tells whether that version
 * equals 2.
 */
package app.feed;

public final class AbVersionConfig {
    public static final LazyFactoryValue lazyVersion;

    static {
        lazyVersion = LazyFactory.create(StringTable.getEntry(69));
    }

    public static int getVersion() {
        return ((Number) lazyVersion.getValue()).intValue();
    }

    public static boolean isVersionTwo() {
        return AbVersionConfig.getVersion() == 2;
    }
}
