package app.feed;

/**
 * Holds one lazily created value; no accessor is declared here.
 */
public final class OfflineModeKeySettingD {
    public static final LazyValue3 keySettingD;

    static {
        LazyValue3 value = LazyFactory.create(StringTable.getEntry(840));
        keySettingD = value;
    }
}
