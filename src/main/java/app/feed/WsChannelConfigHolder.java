/*
 * Holds one LazyFactory value, created from a string table entry at class load.
 */
package app.feed;

public final class WsChannelConfigHolder {
    public static final LazyFactoryValue configLazy;

    static {
        configLazy = LazyFactory.create(StringTable.get(548));
    }
}
