/*
 * Reads an int setting from a lazy value. intValue truncates fractions, so 2.7 yields 2.
 */
package app.feed;

public final class IntSettingA2 {

    public final static LazyFactoryValue intSettingLazy$delegate =
            LazyFactory.create(StringTable.lookup(652));

    public static int getIntSettingA(){

        return ((Number)intSettingLazy$delegate.getValue()).intValue();
    }
}
