package app.feed;

/**
 * Holds one lazily created value; no accessor is declared here.
 */
public final class OfflineModeKeySetting {
    public static final LazyValue3 keySetting;

    static {
        LazyValue3 value = LazyFactory.create(StringTable.getEntry(835));
        keySetting = value;
    }
}
