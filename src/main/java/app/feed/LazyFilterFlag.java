/*
 * Returns a boolean from the lazy value built from string table entry 243; unboxing throws if that
 * value is null.
 */
package app.feed;

public final class LazyFilterFlag {
    public static final LazyFactoryValue filterLazy = LazyFactory.create(StringTable.getEntry(243));

    public static final boolean isFilterEnabled() {
        return (Boolean) filterLazy.getValue();
    }
}
