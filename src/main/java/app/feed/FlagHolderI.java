/*
 * Holds a single factory-created setting for callers to read directly.
 */
package app.feed;

public final class FlagHolderI {
    public static final LazyFactoryValue flag = LazyFactory.create(StringTable.get(54));
}
