/*
 * Holds one lazily created value made from a string table entry, shared across the process.
 */
package app.feed;

public final class RelationConfigHolderB
{
    public static final LazyFactoryValue lazyValue = LazyFactory.create(StringTable.getEntry(489));
}
