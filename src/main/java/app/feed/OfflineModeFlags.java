/*
 * Holds two lazily created switch values. OfflineCacheSwitchGate reads offlineModeSwitch as a
 * Boolean when it decides whether offline mode is on.
 */
package app.feed;

public final class OfflineModeFlags {
    public static final LazyFactoryValue offlineModeSwitch;
    public static final LazyFactoryValue protectionSwitch;

    static {
        LazyFactoryValue entry = LazyFactory.create(StringTable.getEntry(830));
        LazyFactoryValue offline = LazyFactory.create(StringTable.getEntry(829));
        protectionSwitch = entry;
        offlineModeSwitch = offline;
    }
}
