package app.feed;

/**
 * Holds one lazily created value; no accessor is declared here.
 */
public final class OfflineModeKeySettingH {
    public static final LazyValue3 keySettingH;

    static {
        LazyValue3 value = LazyFactory.create(StringTable.getEntry(846));
        keySettingH = value;
    }
}
