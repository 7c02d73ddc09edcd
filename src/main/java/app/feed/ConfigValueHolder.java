/*
 * Holds a lazily created value built from string table entry 237.
 */
package app.feed;

public final class ConfigValueHolder {
    public static final LazyFactoryValue lazyValue = LazyFactory.create(StringTable.getEntry(237));
}
