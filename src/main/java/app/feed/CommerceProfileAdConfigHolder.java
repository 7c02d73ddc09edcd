/*
 * Holds a built-in default profile ad config and a lazily created config. getConfig reads the lazy
 * one, which is built from a StringTable entry on first access.
 */
package app.feed;

public final class CommerceProfileAdConfigHolder {
    public static final LazyValue configLazy;
    public static final CommerceProfileAdData defaultConfig;

    static {
        defaultConfig = new CommerceProfileAdData((byte) 0);
        configLazy = LazyFactory.create(StringTable.get$arr$(107));
    }

    public static CommerceProfileAdData getConfig() {
        return (CommerceProfileAdData) configLazy.getValue();
    }
}
