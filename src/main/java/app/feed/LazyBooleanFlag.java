/*
 * Returns a boolean from the lazy value built from string table entry 241; unboxing throws if that
 * value is null.
 */
package app.feed;

public final class LazyBooleanFlag {
    public static final LazyFactoryValue flagLazy = LazyFactory.create(StringTable.getEntry(241));

    public static final boolean isBooleanFlagEnabled() {
        return (Boolean) flagLazy.getValue();
    }
}
