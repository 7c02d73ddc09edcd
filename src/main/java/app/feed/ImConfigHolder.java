/*
 * Holds a shared AdWebLightInfo slot and a LazyFactory value that getConfigService casts to
 * IntListener.
 */
package app.feed;

public final class ImConfigHolder {
    public static AdWebLightInfo webLightInfo;
    public static final LazyFactoryValue configLazy;

    static {
        configLazy = LazyFactory.create(StringTable.get(563));
    }

    public static IntListener getConfigService() {
        return (IntListener)ImConfigHolder.configLazy.getValue();
    }
}
