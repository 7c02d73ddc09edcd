/*
 * Holds a factory-created setting whose integer value RuntimeConfig copies when it initializes.
 */
package app.feed;

public final class FlagHolderEight {
    public static final LazyFactoryValue flag = LazyFactory.create(StringTable.get(39));
}
