/*
 * Gives a lazily created value as an int; any Number is accepted and converted with intValue.
 */
package app.feed;

public final class RelationIntConfigB
{
    public static final LazyFactoryValue lazyValue = LazyFactory.create(StringTable.getEntry(491));
    public static int getIntValue() {
        return ((Number)lazyValue.getValue()).intValue();
    }
}
