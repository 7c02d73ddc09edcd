/*
 * Returns a boolean from the lazy value built from string table entry 249; unboxing throws if that
 * value is null.
 */
package app.feed;

public final class LazyAudioFlag {
    public static final LazyFactoryValue audioLazy = LazyFactory.create(StringTable.getEntry(249));

    public static final boolean isAudioFlagEnabled() {
        return (Boolean) audioLazy.getValue();
    }
}
