/*
 * Creates two lazy values from StringTable entries when the class loads; only the second is
 * exposed, read as a String.
 */
package app.feed;

public final class PreloadEnabledFlagKeys {
    public static final LazyFactoryValue firstKeyLazy;
    public static final LazyFactoryValue secondKeyLazy;

    static {
        firstKeyLazy = LazyFactory.create(StringTable.get(933));
        secondKeyLazy = LazyFactory.create(StringTable.get(934));
    }

    public static String getSecondKey() {
        return (String) PreloadEnabledFlagKeys.secondKeyLazy.getValue();
    }

}
