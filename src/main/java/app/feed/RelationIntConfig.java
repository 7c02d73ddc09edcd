/*
 * Reads a lazily created value as an int; getIntValue accepts any Number and converts it through
 * intValue.
 */
package app.feed;

public final class RelationIntConfig
{
    public static final LazyFactoryValue lazyValue = LazyFactory.create(StringTable.getEntry(487));
    public static int getIntValue() {
        return ((Number)lazyValue.getValue()).intValue();
    }
}
