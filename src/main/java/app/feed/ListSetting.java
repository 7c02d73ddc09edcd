/*
 * Holds a lazily created list setting plus a default array that is null.
 */
package app.feed;

public final class ListSetting {

    public static final String[] defaultList = null;
    public static final LazyFactoryValue lazyList = LazyFactory.create(StringTable.getArray(507));
}
