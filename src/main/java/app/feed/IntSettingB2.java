/*
 * Reads a second int setting from its own lazy value. A non-Number value throws ClassCastException
 * in the getter.
 */
package app.feed;

public final class IntSettingB2 {
    public final static LazyFactoryValue intSettingLazy$delegate =
            LazyFactory.create(StringTable.lookup(653));

    public static int getIntSettingB(){

        return ((Number)intSettingLazy$delegate.getValue()).intValue();
    }
}
