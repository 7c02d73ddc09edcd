/*
 * Returns a visibility boolean from the lazy value built from entry 245; unboxing throws if that
 * value is null.
 */
package app.feed;

public final class LazyVisibilityFlag {
    public static final LazyFactoryValue visibilityLazy = LazyFactory.create(StringTable.getEntry(245));

    public static final boolean isVisible() {
        return (Boolean) visibilityLazy.getValue();
    }
}
