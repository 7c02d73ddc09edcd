package app.feed;

/**
 * Holds one lazily created value; no accessor is declared here.
 */
public final class OfflineModeKeySettingC {
    public static final LazyValue3 keySettingC;

    static {
        LazyValue3 value = LazyFactory.create(StringTable.getEntry(837));
        keySettingC = value;
    }
}
