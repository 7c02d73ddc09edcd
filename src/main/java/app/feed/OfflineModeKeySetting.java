/*
 * Holds one lazily created setting value; the class defines no accessor for it.
 */
package app.feed;

public final class OfflineModeKeySetting {
    public static final LazyFactoryValue keySetting;

    static {
        LazyFactoryValue value = LazyFactory.create(StringTable.getEntry(835));
        keySetting = value;
    }
}
