package app.feed;

/**
 * Holds one lazily created value; no accessor is declared here.
 */
public final class OfflineModeKeySettingE {
    public static final LazyValue3 keySettingE;

    static {
        LazyValue3 value = LazyFactory.create(StringTable.getEntry(841));
        keySettingE = value;
    }
}
