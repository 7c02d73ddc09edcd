/*
 * Holds one static value that LazyFactory creates on first access.
 */
package app.feed;

public final class ConfigHolder8 {
    public static final LazyFactoryValue configLazy = LazyFactory.create(StringTable.get$arr$(226));
}
