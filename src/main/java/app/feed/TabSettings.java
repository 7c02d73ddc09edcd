/*
 * Holds tab sizes converted from 36 and 8 and rounded once at class load, plus a lazily built
 * feature flag.
 */
package app.feed;

public final class TabSettings {

    public static final int  tabHeight = MathUtils.roundToInt(BoxedDpConverter.toPx(Integer.valueOf(36)));
    public static final int  tabPadding =
     MathUtils.roundToInt(BoxedDpConverter.toPx(Integer.valueOf(8)));
    public static final LazyFactoryValue tabFeatureFlag = LazyFactory.create(IndexedLazyValueTable.getString(102));

    public static final boolean isFeatureEnabled(){
        // The stored value must be a non-null Boolean; otherwise the cast or the unboxing throws.
        return ((Boolean)tabFeatureFlag.getValue()).booleanValue();
    }
}
