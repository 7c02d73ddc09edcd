package app.feed;

/**
 * Holds two lazily created switches. isOfflineModeEnabled reads offlineModeSwitch as a Boolean.
 */
public final class OfflineModeFlags {
    public static final LazyValue3 offlineModeSwitch;
    public static final LazyValue3 protectionSwitch;

    static {
        LazyValue3 entry = LazyFactory.create(StringTable.getEntry(830));
        LazyValue3 offline = LazyFactory.create(StringTable.getEntry(829));
        protectionSwitch = entry;
        offlineModeSwitch = offline;
    }
}
