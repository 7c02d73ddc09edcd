/*
 * Reads an integer mode from a LazyFactory value and offers two checks on it: mode 2 counts as
 * live and mode 1 as push.
 */
package app.feed;

public final class ChannelModeHolder {
    public static final LazyFactoryValue modeLazy;

    static {
        modeLazy = LazyFactory.create(StringTable.get(547));
    }

    public static final boolean isLiveMode() {
        return ChannelModeHolder.getMode() == 2;
    }

    public static final boolean isPushMode() {
        return ChannelModeHolder.getMode() == 1;
    }

    public static int getMode() {
        // Casting to Number accepts any boxed numeric type; a null value would throw when unboxed.
        return ((Number)ChannelModeHolder.modeLazy.getValue()).intValue();
    }
}
